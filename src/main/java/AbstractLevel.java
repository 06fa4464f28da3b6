/*
 * Defines what every game level must provide (loading and freeing resources, per-frame run and
 * paint, platform collision, boss behaviour, background scrolling and re-initialisation) and adds
 * two shared boss health bar painters. Both painters read the current boss HP from
 * canvas.bossAnim, scale it against the maximum passed as BossHP, and draw nothing once HP reaches
 * 0.
 */
import javax.microedition.lcdui.Graphics;

import jg.JgCanvas;

public abstract class AbstractLevel {
	
	byte state;
	byte moveBG;
	short[] screenStopPos;
	
	abstract void loadResources();
	abstract void clearMem();
	
	abstract int runPlatform(AnimObj player, int py, boolean jumpPressed, int gravity, boolean oneWayPlatform);
	
	abstract int Boss(AnimObj player, int px, int py, boolean direction);
	
	abstract boolean run(int keysPressed);
	abstract void runMisc(int keysPressed);
	abstract void paint(Graphics g);
	abstract void paintEnd(Graphics g);
	
	abstract void moveBG(int direction);

	void paintBossHP(Graphics graphics, NinjaCanvas canvas, int BossHP, int barY)
	{
		if(canvas.bossAnim.HP > 0)
		{
			short width = 100;
			// The clip starts at the bar's left edge plus the width already lost, so the
			// green-to-red gradient shows only over the remaining health. For example, HP 25 of
			// 100 loses 75 pixels, leaving the gradient visible in the rightmost 25.
			graphics.setClip((canvas.width/2 - width/2) + (width - (canvas.bossAnim.HP * width)/BossHP),barY,width,15);
			JgCanvas.graphicsFillHorizontalGradientStatic(graphics, canvas.width/2 - width/2, barY, width, 15, 0x0000FF00, 0x00FF0000);
			// The clip is reset before the black fill so the fill is not cut by the gradient's
			// clip. The black then covers the lost part on the left.
			graphics.setClip(0,0,canvas.width,canvas.height);
			graphics.setColor(0x00000000);
			graphics.fillRect((canvas.width/2 - width/2),barY, width - (canvas.bossAnim.HP * width)/BossHP,15);
			graphics.setColor(0x0000CED1);
			graphics.drawRect((canvas.width/2 - width/2),barY, width,15);
			graphics.setColor(0x00ADD8E6);
			graphics.drawRect((canvas.width/2 - width/2)-1, barY - 1, width + 2, 17);
		}
	}

	void paintBossHP2(Graphics graphics, NinjaCanvas canvas, int BossHP, int x, int y)
	{
		if(canvas.bossAnim.HP > 0)
		{
			short width = 50;
			short height = 5;
			// This uses the same lost-width clip as paintBossHP, on a 50 by 5 bar centred on x.
			graphics.setClip((x-width/2) + (width - (canvas.bossAnim.HP * width)/BossHP), y, width, height);
			JgCanvas.graphicsFillHorizontalGradientStatic(graphics, x - width/2, y, width, height, 0x0000FF00, 0x00FF0000);
			graphics.setClip(0,0,canvas.width,canvas.height);
			graphics.setColor(0x0000808080);
			graphics.drawRect(x - width/2, y, width, height);
			graphics.drawRect(x - width/2 - 1, y - 1, width + 2, height + 2);
		}
	}

	abstract void re_init();
}
