package jg;

import javax.microedition.lcdui.Graphics;

/**
 * Plays one animation of an AnimSet at (x, y) with a transformation. Each step of an animation
 * shows a frame for its delay, moved by the step's own offset. A loop count of -1 (stored as 63)
 * or 0 repeats without end; otherwise the animation stops on its last step after that many runs.
 */
public class AnimPlayer extends Paintable {

    public short x;
    public short y;
    public byte transformation;

    private AnimSet animSet;
    private int animIndex;
    /** The current step within the animation. */
    private int frameIndex;
    private int timeElapsed;

    /** Players come from here; every call hands out a new one. */
    public static AnimPlayer poolAllocate() {
        return new AnimPlayer();
    }

    /** Keeps the animation, step and time, so a set can be swapped for a recoloured copy. */
    public void setAnimSet(AnimSet animSet) {
        this.animSet = animSet;
    }

    public AnimSet getAnimSet() {
        return animSet;
    }

    public Gob[] getGobs() {
        return animSet.getGobs();
    }

    /** Selects an animation and restarts it, even when it is the current one. */
    public void setAnimIndex(int anim) {
        animIndex = anim;
        frameIndex = 0;
        timeElapsed = 0;
    }

    public int getAnimIndex() {
        return animIndex;
    }

    public void setX(int x) {
        this.x = (short) x;
    }

    public void setY(int y) {
        this.y = (short) y;
    }

    public void setTransformation(int transformation) {
        this.transformation = (byte) transformation;
    }

    private int firstStep() {
        return animSet.animMetaData[animIndex] >>> 16;
    }

    private int stepDelay(int step) {
        return animSet.animTimeDelayPalette[animSet.animData1[firstStep() + step] & 63];
    }

    /**
     * Advances the time by ms and moves to the step it falls in. Returns true while the animation
     * runs and false once it has finished.
     */
    public boolean update(int ms) {
        if (animSet == null) {
            return false;
        }
        int steps = getFrameNumber();
        int duration = getDuration();
        int loops = animSet.animMetaData[animIndex] >> 10 & 63;
        timeElapsed += ms;
        if (loops != 63 && loops != 0 && timeElapsed >= duration * loops) {
            timeElapsed = duration * loops;
            frameIndex = steps - 1;
            return false;
        }
        int time = duration > 0 ? timeElapsed % duration : 0;
        int step = 0;
        while (step < steps - 1 && time >= stepDelay(step)) {
            time -= stepDelay(step++);
        }
        frameIndex = step;
        return true;
    }

    /** The current step within the animation. */
    public int getFrameIndex() {
        return frameIndex;
    }

    /** Jumps to the start of the given step. */
    public void setFrameIndex(int step) {
        frameIndex = step;
        timeElapsed = 0;
        for (int i = 0; i < step; i++) {
            timeElapsed += stepDelay(i);
        }
    }

    /** The number of steps of the current animation. */
    public int getFrameNumber() {
        return animSet.getFrameNumber(animIndex);
    }

    public int getDuration() {
        return animSet.getAnimationDuration(animIndex);
    }

    public int getTimeElapsed() {
        return timeElapsed;
    }

    /** Frame index in bits 22-31, x offset in bits 12-21 and y offset in bits 2-11. */
    private int stepData() {
        return animSet.animData2[firstStep() + frameIndex];
    }

    private static int stepX(int data, int transform) {
        return AnimSet.getTransformedX(data << 10 >> 22, data << 20 >> 22, 0, 0, transform);
    }

    private static int stepY(int data, int transform) {
        return AnimSet.getTransformedY(data << 10 >> 22, data << 20 >> 22, 0, 0, transform);
    }

    /** The frame that the current step shows, without the step's offset. */
    public Frame getAbsoluteFrame() {
        return animSet.getFrame(stepData() >>> 22);
    }

    /**
     * Writes x, y, width, height and type of each box of the type in the current frame, relative
     * to (x, y) and transformed; returns how many were written.
     */
    public int getCollisionBoxesByType(int[] boxes, int type) {
        int data = stepData();
        int count = animSet.getFrameCollisionBoxesByType(data >>> 22, transformation, boxes, type);
        for (int i = 0; i < count; i++) {
            boxes[i * 5] += stepX(data, transformation);
            boxes[i * 5 + 1] += stepY(data, transformation);
        }
        return count;
    }

    /** All boxes of the current frame. */
    public int getCollisionBoxes(int[] boxes) {
        return getCollisionBoxesByType(boxes, -1);
    }

    @Override
    public void paint(Graphics g) {
        paint(g, x, y, transformation);
    }

    @Override
    public void paint(Graphics g, int x, int y, int transform) {
        int data = stepData();
        animSet.paintFrame(g, data >>> 22, x + stepX(data, transform), y + stepY(data, transform), transform);
    }

    @Override
    public int getWidth(int transform) {
        return getAbsoluteFrame().getWidth(transform);
    }

    @Override
    public int getHeight(int transform) {
        return getAbsoluteFrame().getHeight(transform);
    }

    @Override
    public int getOffsetX(int transform) {
        return getAbsoluteFrame().getOffsetX(transform) + stepX(stepData(), transform);
    }

    @Override
    public int getOffsetY(int transform) {
        return getAbsoluteFrame().getOffsetY(transform) + stepY(stepData(), transform);
    }
}
