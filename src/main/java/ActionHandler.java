/*
 * Runs one social-network action at a time. startAction builds a request or dialog action only
 * when no action is pending, and the caller polls update until it returns true, which frees the
 * slot. Request actions set a method name and parameters in configure, send them on start, and
 * report success or failure back to the canvas through menuMisc3. Dialog actions show a dialog and
 * close it once it reaches state 4, 5 or 6.
 */
import jg.social.facebook.FBDialog;
import jg.social.facebook.FBPermissionDialog;
import jg.social.facebook.FBRequest;
import jg.social.facebook.FBSession;

public class ActionHandler
{
	public static final int ACTION_NONE = 0;
	public static final int ACTION_SET_USER = 1;
	public static final int ACTION_ASK_PERMISSION = 2;
	public static final int ACTION_PUBLISH_FEED = 3;
	public static final int ACTION_SET_STATUS = 4;
	public static final int ACTION_UPLOAD_PHOTO = 5;

	private FBSession session;
	NinjaCanvas c;
	public Action action;

	public ActionHandler(FBSession sess, NinjaCanvas canvas)
	{
		this.c = canvas;
		session = sess;
	}

	public boolean isBusy()
	{
		return (action != null);
	}

	public void startAction(int act)
	{
		if(action == null)
		{
			// Codes with no case here leave action null, so nothing starts and isBusy stays false.
			switch(act)
			{
			case ACTION_SET_USER:
				action = new ActionSetUser();
				break;
			case ACTION_ASK_PERMISSION:
				action = new ActionAskPermission();
				break;
			case ACTION_SET_STATUS:
				action = new ActionSetStatus();
				break;
			}

			if(action != null)
				action.start();
		}
	}

	public boolean update()
	{
		boolean terminate = false;

		if(action != null)
		{
			// Dropping the action on the update that reports its end lets the next startAction
			// proceed.
			terminate = action.update();

			if(terminate)
				action = null;
		}
		return terminate;
	}


	private abstract class Action
	{
		abstract void start();
		boolean update()
		{
			return false;
		}
	}

	private class ActionSetUser extends RequestAction
	{
		@Override
		void configure()
		{
			query = "facebook.fql.query";
			String args[] = { "query",
					"select uid,name from user where uid == " + session.getUserId() };
			params = args;
		}
	}

	private class ActionAskPermission extends DialogAction
	{
		ActionAskPermission()
		{
			FBPermissionDialog pDialog = FBPermissionDialog.createPermissionDialog(session);
			// If no dialog is created, dialog stays null, and DialogAction.update ends the action
			// on its first call.
			if(pDialog != null)
			{
				pDialog.setPermission("status_update");
			}

			dialog = pDialog;
		}
	}

	private class ActionSetStatus extends RequestAction
	{
		@Override
		void configure()
		{
			query =	"facebook.users.setStatus";
			// Status text is S_Igotascoreof, the high score, S_onlevel, then a link.
			String args[] = {
					"status",
					c.hc.textArr[c.hc.S_Igotascoreof] + " " + c.highScore + " " + c.hc.textArr[c.hc.S_onlevel] + " http://itunes.apple.com/us/app/ghost-ninja-zombie-beatdown/id398442804.",
					"status_includes_verb",
					"true", 
			};      
			params = args;
		}
	}


	private abstract class DialogAction extends Action
	{
		protected FBDialog dialog;

		void start()
		{
			if(dialog != null)
				dialog.show();
		}

		/**
		 * Termination follows isDone(), or is immediate with no dialog; states 4, 5 and 6 each
		 * close and drop the dialog.
		 */
		boolean update()
		{
			boolean terminate = (dialog == null);
			if(dialog != null)
			{
				terminate = dialog.isDone();
				int state = dialog.getState();

				switch(state)
				{
				case 4:
					failed();
					break;
				case 5:
					succeeded();
					break;
				case 6:
					canceled();
					break;
				}
			}
			return terminate;
		}

		private void succeeded()
		{
			close();
		}

		private void failed()
		{
			close();
		}

		private void canceled()
		{
			close();
		}

		void close()
		{
			if(dialog != null)
			{
				dialog.close();
				dialog = null;
			}
		}
	}


	private abstract class RequestAction extends Action
	{
		private FBRequest request;
		protected String query;
		protected String[] params;
		protected byte[] data;

		/**
		 * The request exists before configure runs, so a subclass only sets query and params, plus
		 * data when it has a payload.
		 */
		RequestAction()
		{
			query = null;
			params = null;
			data = null;
			request = FBRequest.createRequest(session);
		}

		void start()
		{
			configure();

			// The three-argument call is used only when a subclass has set data.
			if(data != null)
				request.call(query, params, data);
			else
				request.call(query, params);
		}

		boolean update()
		{
			boolean terminate = false;

			if(request != null)
			{
				int state = request.getState();
				// State 5 counts as success and state 4 as failure; any other state keeps the
				// action pending. A menuMisc3 value of -2 marks a waiting caller: it becomes -3 on
				// success or a general failure, and -4 when the error code is 250.
				if(state == 5)
				{
					loaded();
					terminate = true;

					if(c.menuMisc3 == -2)
						c.menuMisc3 = -3;
				}
				else if(state == 4)
				{
					if(c.menuMisc3 == -2)
					{
						if(request.getErrorCode() == 250)
							c.menuMisc3 = -4;
						else
							c.menuMisc3 = -3;
					}
					failed();
					terminate = true;
				}
			}
			return terminate;
		}

		abstract void configure();

		void loaded()
		{
			close();
		}

		void failed()
		{
			close();
		}

		void close()
		{
			// Nulling request makes any later update return false, but the handler already drops
			// the action on the update that leads here.
			request.close();
			request = null;
		}
	}
}
