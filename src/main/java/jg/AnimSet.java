/*
 * Decodes an animation set from a resource stream and answers queries about it: bounds, collision
 * boxes, durations and painting. load fills parallel arrays, mostly bit-packed into ints. In them
 * each animation lists frame references with offsets, and each frame lists placed Gob pieces and
 * collision boxes. getFrame and getAnimation build Frame objects lazily and cache them, taking
 * their bounds from getFrameBounds and getAnimationBounds. Transform values use the 4 bit to swap
 * axes, the 2 bit to mirror x and the 1 bit to mirror y, as getTransformedX and getTransformedY
 * apply them.
 */
package jg;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;

public class AnimSet {
   /**
    * Scratch bounds handed to each new Frame. getAnimationBounds writes its output only after its
    * loop, so nested getFrame calls that refill this array do not spoil the animation's result.
    */
   private static int[] sharedXywh = new int[4];
   /**
    * Stream read by the static helpers; it is set only during one load call, so loads must not
    * overlap.
    */
   private static DataInputStream animDis;
   private Frame[] animations;
   private Frame[] frames;
   /**
    * Per animation: start offset into animData1 and animData2 from bit 16 up, frame count in bits
    * 0-9, and six further bits at 10-15 read in load.
    */
   int[] animMetaData;
   /**
    * Cached totals from getAnimationDuration, where 0 means not yet computed.
    */
   int[] animDurations;
   /**
    * Per animation frame: the low six bits index animTimeDelayPalette.
    */
   byte[] animData1;
   /**
    * Per animation frame: frame index in bits 22-31, signed dx in bits 12-21, signed dy in bits
    * 2-11.
    */
   int[] animData2;
   /**
    * Per frame: index of its first box in the two collision arrays.
    */
   char[] animFrameViewMetaData1;
   /**
    * Per frame: first gob entry from bit 16 up, collision box count in bits 8-15, gob entry count
    * in bits 0-7.
    */
   int[] animFrameViewMetaData2;
   /**
    * Per placed gob: gob index in bits 22-31, signed dx and dy laid out as in animData2, and the
    * gob's own 2-bit transform in bits 0-1.
    */
   int[] animFrameViewGobData;
   /**
    * Per box: signed x in bits 21-31, signed y in bits 10-20, width in bits 0-9.
    */
   int[] animFrameViewCollisionData1;
   /**
    * Per box: height from bit 6 up, type in bits 0-4.
    */
   char[] animFrameViewCollisionData2;
   char[] animTimeDelayPalette;
   Gob[] gobs;
   int rpIndex;

   AnimSet() {
   }

   /**
    * Animation frames are built with the negated index, unlike the frames from getFrame, and their
    * bounds are computed untransformed.
    */
   Frame getAnimation(int index) {
      if (this.animations == null) {
         this.animations = new Frame[this.getAnimationNumber()];
      }

      Frame frame = this.animations[index];
      if (frame == null) {
         this.getAnimationBounds(index, 0, sharedXywh);
         frame = new Frame(this, -index, sharedXywh);
         this.animations[index] = frame;
      }

      return frame;
   }

   public Frame getFrame(int index) {
      if (this.frames == null) {
         this.frames = new Frame[this.getFrameNumber()];
      }

      Frame frame = this.frames[index];
      if (frame == null) {
         this.getFrameBounds(index, 0, sharedXywh);
         frame = new Frame(this, index, sharedXywh);
         this.frames[index] = frame;
      }

      return frame;
   }

   /**
    * Unions the bounds of each referenced frame under the transform. Each frame's displacement is
    * transformed with zero size, so it rotates or mirrors about the origin.
    */
   public void getAnimationBounds(int animation, int transform, int[] xywh) {
      int frameCount = this.getFrameNumber(animation);
      int minX = Integer.MAX_VALUE;
      int minY = Integer.MAX_VALUE;
      int maxX = Integer.MIN_VALUE;
      int maxY = Integer.MIN_VALUE;
      int start = this.animMetaData[animation] >>> 16;
      int i = 0;

      while (i < frameCount) {
         int packed = this.animData2[start + i];
         int frameIndex = packed >>> 22;
         // Shifting left then arithmetic right sign-extends the 10-bit field, so a stored 0x3FF
         // yields -1.
         int dx = packed << 10 >> 22;
         int dy = packed << 20 >> 22;
         Frame frame = this.getFrame(frameIndex);
         int x = frame.getOffsetX(transform);
         int y = frame.getOffsetY(transform);
         if (transform != 0) {
            x += getTransformedX(dx, dy, 0, 0, transform);
            y += getTransformedY(dx, dy, 0, 0, transform);
         } else {
            x += dx;
            y += dy;
         }

         minX = Math.min(minX, x);
         minY = Math.min(minY, y);
         maxX = Math.max(maxX, frame.getWidth(transform) + x);
         maxY = Math.max(maxY, frame.getHeight(transform) + y);
         ++i;
      }

      xywh[0] = minX;
      xywh[1] = minY;
      // With no frames the minima stay at MAX_VALUE and the maxima at MIN_VALUE, so width and
      // height become 0, while x and y are left at MAX_VALUE.
      xywh[2] = minX != Integer.MAX_VALUE || maxX != -2147483648 ? maxX - minX : 0;
      xywh[3] = minY != Integer.MAX_VALUE || maxY != -2147483648 ? maxY - minY : 0;
   }

   /**
    * Unions the rectangles of the frame's gobs. Each gob's own transform is XORed with the
    * requested one, so, for example, two x mirrors cancel.
    */
   public void getFrameBounds(int frameIndex, int transform, int[] xywh) {
      int meta = this.animFrameViewMetaData2[frameIndex];
      int index = meta >>> 16;
      int end = index + (meta & 255);
      int minX = Integer.MAX_VALUE;
      int minY = Integer.MAX_VALUE;
      int maxX = Integer.MIN_VALUE;
      int maxY = Integer.MIN_VALUE;

      while (index < end) {
         int packed = this.animFrameViewGobData[index++];
         int gobTransform = (packed & 3) ^ transform;
         Gob gob = this.gobs[packed >>> 22];
         int gobX = gob.offsetX + (packed << 10 >> 22);
         int gobY = gob.offsetY + (packed << 20 >> 22);
         // Example: a gob at (2,3) sized 10x4 under transform 2 gives x = -(2+10) = -12 and right
         // = -2.
         int x = getTransformedX(gobX, gobY, gob.width, gob.height, gobTransform);
         int y = getTransformedY(gobX, gobY, gob.width, gob.height, gobTransform);
         // When axes are swapped, the gob's height spans x and its width spans y.
         int right = x + ((gobTransform & 4) != 0 ? gob.height : gob.width);
         int bottom = y + ((gobTransform & 4) != 0 ? gob.width : gob.height);
         minX = Math.min(minX, x);
         minY = Math.min(minY, y);
         maxX = Math.max(maxX, right);
         maxY = Math.max(maxY, bottom);
      }

      xywh[0] = minX;
      xywh[1] = minY;
      xywh[2] = minX != Integer.MAX_VALUE || maxX != -2147483648 ? maxX - minX : 0;
      xywh[3] = minY != Integer.MAX_VALUE || maxY != -2147483648 ? maxY - minY : 0;
   }

   /**
    * Writes five shorts per matching box (x, y, width, height, type) and returns how many boxes it
    * wrote. A negative type matches every box.
    */
   public int getFrameCollisionBoxesByType(int frameIndex, int transform, int[] boxes, int type) {
      int index = this.animFrameViewMetaData1[frameIndex];
      int boxCount = this.animFrameViewMetaData2[frameIndex] >> 8 & 255;
      int end = index + boxCount;
      int count = 0;

      int out;
      // Stops when the frame's boxes run out or fewer than five slots remain, so boxes that would
      // not fit are dropped without notice.
      for(out = 0; index < end && out + 4 < boxes.length;) {
         int packed = this.animFrameViewCollisionData1[index];
         int x = packed >> 21;
         int y = packed << 11 >> 21;
         int width = packed & 1023;
         // The index advances for every box, matched or not.
         char info = this.animFrameViewCollisionData2[index++];
         int height = info >> 6;
         int boxType = info & 31;
         if (type < 0 || boxType == type) {
            ++count;
            // Rotated boxes take their position from the shared helpers, and then their width and
            // height trade places.
            if ((transform & 4) != 0) {
               boxes[out++] = (short)getTransformedX(x, y, width, height, transform);
               boxes[out++] = (short)getTransformedY(x, y, width, height, transform);
               int swap = width;
               width = height;
               height = swap;
            } else {
               if ((transform & 2) != 0) {
                  x = -(x + width);
               }

               if ((transform & 1) != 0) {
                  y = -(y + height);
               }

               boxes[out++] = (short)x;
               boxes[out++] = (short)y;
            }

            boxes[out++] = (short)width;
            boxes[out++] = (short)height;
            boxes[out++] = (short)boxType;
         }
      }

      return count;
   }

   public int getAnimationNumber() {
      return this.animMetaData.length;
   }

   public int getFrameNumber() {
      return this.animFrameViewMetaData2.length;
   }

   public int getFrameNumber(int animation) {
      return this.animMetaData[animation] & 1023;
   }

   /**
    * Each gob is shared between frames, so its offset is moved by the entry's dx and dy only
    * around the paint call and then restored.
    */
   public void paintFrame(Graphics g, int frameIndex, int x, int y, int transform) {
      int meta = this.animFrameViewMetaData2[frameIndex];
      int index = meta >>> 16;
      int end = index + (meta & 255);

      while (index < end) {
         int packed = this.animFrameViewGobData[index++];
         int dx = packed << 10 >> 22;
         int dy = packed << 20 >> 22;
         Gob gob = this.gobs[packed >>> 22];
         gob.offsetX += dx;
         gob.offsetY += dy;
         gob.paint(g, x, y, (packed & 3) ^ transform);
         gob.offsetX -= dx;
         gob.offsetY -= dy;
      }

   }

   public Gob[] getGobs() {
      return this.gobs;
   }

   public void setGobs(Gob[] gobs) {
      this.gobs = gobs;
   }

   /**
    * Reads, in order: animation frame counts, extra animation bits, frame references, gob counts,
    * gob transforms, gob placements, box counts, box fields and the delay palette. Any exception
    * ends reading, and the partly filled set is still returned.
    */
   static AnimSet load(int resourceId) {
      AnimSet animSet = new AnimSet();

      try {
         animDis = Resources.getStream(resourceId);
         animSet.rpIndex = resourceId;
         // The first byte is read and discarded.
         animDis.read();
         int value = animDis.readChar();
         animSet.animMetaData = new int[value];
         animSet.animDurations = new int[value];
         int total = readLoop1(animSet.animMetaData);

         for(int i = 0; i < value; ++i) {
            animSet.animMetaData[i] |= (readNextSigned() & 63) << 10;
         }

         animSet.animData1 = new byte[total];
         animSet.animData2 = new int[total];

         int k;
         for(k = 0; k < total; ++k) {
            value = readNextUnsigned();
            animSet.animData1[k] = (byte)value;
            // The low byte is kept separately for timing, and the rest starts the packed value
            // that readLoop2 completes.
            animSet.animData2[k] = value >> 8;
         }

         readLoop2(animSet.animData2);
         value = animDis.readChar();
         animSet.animFrameViewMetaData1 = new char[value];
         animSet.animFrameViewMetaData2 = new int[value];
         total = readLoop1(animSet.animFrameViewMetaData2);
         animSet.animFrameViewGobData = new int[total];
         k = 0;
         int bits = 0;

         // four 2-bit transforms are packed into each value
         for(int i = 0; i < total; ++i) {
            if (k == 0) {
               // Example: a byte of 0b11010010 yields transforms 3, 1, 0, 2.
               bits = readNextUnsigned();
               k = 8;
            }

            k -= 2;
            animSet.animFrameViewGobData[i] = bits >> k & 3;
         }

         readLoop2(animSet.animFrameViewGobData);
         k = 0;

         int j;
         // Box counts are stored in bits 8-15, and a running sum gives each frame's first box. For
         // example, counts 2, 0, 3 give starts 0, 2, 2 and k = 5.
         for(j = 0; j < value; ++j) {
            bits = readNextUnsigned();
            animSet.animFrameViewMetaData2[j] |= bits << 8;
            animSet.animFrameViewMetaData1[j] = (char)k;
            k += bits;
         }

         animSet.animFrameViewCollisionData1 = new int[k];
         animSet.animFrameViewCollisionData2 = new char[k];

         // Box fields are stored column by column: all x values, then all y values, all widths,
         // all heights and all types.
         for(j = 0; j < k; ++j) {
            animSet.animFrameViewCollisionData1[j] = readNextSigned();
            animSet.animFrameViewCollisionData1[j] <<= 21;
         }

         for(j = 0; j < k; ++j) {
            // Keeps the low 11 bits of y and moves them to bits 10-20.
            animSet.animFrameViewCollisionData1[j] |= readNextSigned() << 21 >>> 11;
         }

         for(j = 0; j < k; ++j) {
            animSet.animFrameViewCollisionData1[j] |= readNextUnsigned();
         }

         for(j = 0; j < k; ++j) {
            animSet.animFrameViewCollisionData2[j] = (char)(readNextUnsigned() << 6);
         }

         for(j = 0; j < k; ++j) {
            animSet.animFrameViewCollisionData2[j] = (char)(animSet.animFrameViewCollisionData2[j] | readNextUnsigned());
         }

         value = animDis.readChar();
         animSet.animTimeDelayPalette = new char[value];

         for(j = 0; j < value; ++j) {
            animSet.animTimeDelayPalette[j] = (char)readNextUnsigned();
         }
      } catch (Exception e) {
      }

      animDis = null;
      return animSet;
   }

   // a byte of 255 is followed by a 16-bit value
   private static int readNextUnsigned() throws Exception {
      int value = animDis.read();
      if (value == 255) {
         value = animDis.readChar();
      }

      return value;
   }

   // a byte of -128 is followed by a 16-bit value
   private static int readNextSigned() throws Exception {
      // Bytes other than -128 are returned sign-extended.
      short value = (short)animDis.readByte();
      return value == -128 ? animDis.readShort() : value;
   }

   // stores (running offset << 16 | count) per entry and returns the total count
   private static int readLoop1(int[] data) throws Exception {
      int offset = 0;

      for(int i = 0; i < data.length; ++i) {
         int count = readNextUnsigned();
         data[i] = offset << 16 | count;
         offset += count;
      }

      return offset;
   }

   // packs an index into bits 22-31, a signed x into bits 12-21 and a signed y into bits 2-11
   private static void readLoop2(int[] data) throws Exception {
      int length = data.length;

      int i;
      for(i = 0; i < length; ++i) {
         data[i] |= readNextUnsigned() << 22;
      }

      for(i = 0; i < length; ++i) {
         // Keeps the low 10 bits and places them at 12-21, so a negative value is stored in two's
         // complement within its field.
         data[i] |= readNextSigned() << 22 >>> 10;
      }

      for(i = 0; i < length; ++i) {
         data[i] |= readNextSigned() << 22 >>> 20;
      }

   }

   /**
    * Rotation maps x from y, negated with height when the 1 bit is also set, and otherwise the 2
    * bit mirrors x about the origin. Example: x=2, width=10, transform 2 gives -12.
    */
   public static int getTransformedX(int x, int y, int width, int height, int transform) {
      if ((transform & 4) != 0) {
         x = (transform & 1) != 0 ? -(y + height) : y;
      } else if ((transform & 2) != 0) {
         x = -(x + width);
      }

      return x;
   }

   /**
    * The y counterpart of getTransformedX: with the 4 bit set, y comes from x, negated with width
    * when the 2 bit is also set, and otherwise the 1 bit mirrors y.
    */
   public static int getTransformedY(int x, int y, int width, int height, int transform) {
      if ((transform & 4) != 0) {
         y = (transform & 2) != 0 ? -(x + width) : x;
      } else if ((transform & 1) != 0) {
         y = -(y + height);
      }

      return y;
   }

   public int getResourceId() {
      return this.rpIndex;
   }

   /**
    * Sums the palette delay of each frame and caches the total. An out-of-range animation gives 0,
    * and a total that is truly 0 is recomputed on every call.
    */
   public int getAnimationDuration(int animation) {
      int duration = 0;
      if (animation >= 0 && animation < this.getAnimationNumber()) {
         duration = this.animDurations[animation];
         if (duration == 0) {
            int start = this.animMetaData[animation] >>> 16;

            for(int i = this.getFrameNumber(animation); --i >= 0; duration += this.animTimeDelayPalette[this.animData1[start + i] & 63]) {
            }

            this.animDurations[animation] = duration;
         }
      }

      return duration;
   }
}
