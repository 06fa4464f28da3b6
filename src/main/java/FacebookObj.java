/*
 * Drives the social login and posting flow for the canvas. login shows a login dialog, and the
 * caller then polls run until it returns false. After setAction, the caller polls runPost until it
 * returns false. Both paths share one ActionHandler, which runs a single action at a time.
 */
import jg.social.facebook.FBLoginDialog;
import jg.social.facebook.FBSession;

public class FacebookObj
{
	NinjaCanvas c;

	public FBLoginDialog dialog;
	public ActionHandler handler;
	private FBSession session;

	private boolean facebookSupported = false;
	private boolean oldButtonsActive = false;

	public FacebookObj(FBSession _session, NinjaCanvas can)
	{
		c = can;
		session = _session;
		handler = new ActionHandler(session, c);
	}

	public void login()
	{
		dialog = FBLoginDialog.createLoginDialog(session);
		if(dialog != null)
			dialog.show();
	}

	public boolean run()
	{
		boolean retValue = true;

		if(session != null)
		{
			if(session.getLoginState() == 2)
			{
				if(session.isConnected())
				{
					// startAction does nothing while an action is pending, so calling run every
					// frame never stacks user lookups.
					handler.startAction(ActionHandler.ACTION_SET_USER);

					handler.update();

					if(!handler.isBusy())
					{
						if(dialog != null)
						{
							if(dialog.isDone())
							{
								dialog.close();
								dialog = null;
								//returns 'false' when the session is connected and the login window is done
								retValue = false;
							}
						}
					}
				}
			}
		}
		return retValue;
	}

	public void setAction(int act)
	{
		handler.startAction(act);
	}

	public boolean runPost()
	{
		if(session != null)
		{
			if(session.isConnected())
			{
				handler.update();
				if(!handler.isBusy())
				{
					if (dialog != null)
					{
						if (dialog.isDone())
						{
							dialog.close();
							dialog = null;
						}
					}
					// Returns false once the handler is idle, closing a finished login dialog on
					// the way. A true result means there is no session, it is not connected, or an
					// action is still running.
					return false;
				}
			}
		}
		return true;
	}
}
