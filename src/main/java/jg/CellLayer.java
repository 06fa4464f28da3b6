package jg;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A layer of tiles and static entities, painted through a movable view window.
 */
public final class CellLayer {
  /** View window's offset in this layer's coordinate system. */
  private int viewWindowX;
  private int viewWindowY;

  /** Size of the view window. */
  private final int viewWindowWidth;
  private final int viewWindowHeight;

  /** Whether to use an intermediate back-buffer. */
  private final boolean viewWindowBuffered;

  /** Whether the back-buffer is transparent. */
  private final boolean viewWindowBackBufferTransparent;

  /** Back-buffer image. */
  private Image viewWindowBackBuffer;

  /** Back-buffer graphics. */
  private Graphics viewWindowBackBufferGraphics;

  /** When set, painting a region skips tiles and static entities. */
  private boolean paintRegionUndrawnDynamicEntitiesOnly;

  /** Grid size in cells. */
  private int tilesCols;
  private int tilesRows;

  /** Width and height of the grid cells. */
  private int tilesWidth;
  private int tilesHeight;

  /** Source image holding all tiles. */
  private Image tilesImage;

  /** Tile index of each grid cell. */
  private short[] tilesGrid;

  /** Source position of each tile in the tile image. */
  private char[] tilesClipX;
  private char[] tilesClipY;

  private char[] tilesAnimated;

  /** When set, no tile image or source positions are kept and tiles are not drawn. */
  private final boolean tilesOptimizedSplit;

  /** Amount of valid static entities. */
  private int staticEntitiesUsed;

  /** Entities' paint implementation. */
  private Paintable[] staticEntitiesPaintables;

  /** Entities' paint offsets. */
  private short[] staticEntitiesOffsetX;
  private short[] staticEntitiesOffsetY;

  /** Entities' dimensions. */
  private short[] staticEntitiesWidth;
  private short[] staticEntitiesHeight;

  /** Entities' paint positions. */
  private short[] staticEntitiesX;
  private short[] staticEntitiesY;

  /** Entities' paint transformations. */
  private byte[] staticEntitiesTrans;

  /** Whether to sort by x or y. */
  private boolean staticEntitiesSortVertically;

  /**
   * Sort-and-track array comprised of index in low 16 bits and sort parameter in high 16 bits.
   */
  private int[] staticEntitiesPack;

  /** Largest entity extent along the sort axis. */
  private int staticEntitiesLargestDim;

  /** Whether the sort-and-track array needs sorting before the next paint. */
  private boolean staticEntitiesSortUncompiled;

  /** Paint buffer, holding the indices of the entities to paint in a region. */
  private int[] staticEntitiesBuff;

  /**
   * The back-buffer exists only for buffered layers, and it is transparent only when the layer is
   * both buffered and alpha.
   */
  private CellLayer(boolean viewWindowBuffered, boolean tilesOptimizedSplit, boolean alpha, int viewWindowWidth,
                    int viewWindowHeight) {
    this.viewWindowBuffered = viewWindowBuffered;
    this.viewWindowWidth = viewWindowWidth;
    this.viewWindowHeight = viewWindowHeight;
    if (viewWindowBuffered && viewWindowBackBuffer == null) {
      viewWindowBackBuffer = JgCanvas.jgCanvas.imageCreateImage(viewWindowWidth, viewWindowHeight, alpha, 0);
      viewWindowBackBufferGraphics = viewWindowBackBuffer.getGraphics();
    }
    viewWindowBackBufferTransparent = viewWindowBuffered && alpha;
    this.tilesOptimizedSplit = tilesOptimizedSplit;
  }

  /**
   * Creates a layer that paints directly to the target graphics, without a back-buffer.
   */
  public static CellLayer newUnbufferedInstance(int viewWindowWidth, int viewWindowHeight) {
    return new CellLayer(false, false, false, viewWindowWidth, viewWindowHeight);
  }

  /** Sets the position of the view window over this layer. */
  public void viewWindowSetPosition(int x, int y) {
    this.viewWindowX = x;
    this.viewWindowY = y;
  }

  public int viewWindowGetX() {
    return viewWindowX;
  }

  /**
   * Paints the view window over the current contents of this layer; only unbuffered layers are painted.
   */
  public void viewWindowPaint(Graphics g) {
    if (!viewWindowBuffered) {
      viewWindowPaintUnbuffered(g);
    }
  }

  private void viewWindowPaintUnbuffered(Graphics g) {
    int startX = viewWindowX;
    int startY = viewWindowY;
    int clipX = 0;
    int clipY = 0;
    int endX = viewWindowWidth;
    int endY = viewWindowHeight;

    // Intersect this view window with the parent drawing's clip.
    int outside = g.getClipX();
    // The clip is read in the target's coordinates, with the view window's top-left at 0,0. A clip
    // starting right of the window's left edge shifts the region right and narrows it.
    if (outside > 0) {
      startX += outside;
      endX -= outside;
      clipX = outside;
    }
    // This is how far the region's right edge passes the clip's right edge. For a 100 px window
    // and a clip at x 10 with width 50, the region narrows to 90 px, then 40 px are cut, leaving
    // 10..60.
    outside = clipX + endX - (g.getClipWidth() + outside);
    if (outside > 0) {
      endX -= outside;
    }
    outside = g.getClipY();
    if (outside > 0) {
      startY += outside;
      endY -= outside;
      clipY = outside;
    }
    outside = clipY + endY - (g.getClipHeight() + outside);
    if (outside > 0) {
      endY -= outside;
    }
    // An empty intersection paints nothing. paintRegion replaces the clip, so the parent's clip is
    // put back afterwards.
    if (endX > 0 && endY > 0) {
      // Save the parent painter's clip, paint the region and restore the clip.
      int pClipX = g.getClipX();
      int pClipY = g.getClipY();
      int pClipW = g.getClipWidth();
      int pClipH = g.getClipHeight();
      paintRegion(g, startX, startY, clipX, clipY, endX, endY);
      g.setClip(pClipX, pClipY, pClipW, pClipH);
    }
  }

  /**
   * Tiles and entities are painted over each other in this order, and the clip cuts off their
   * parts outside the region.
   */
  private void paintRegion(Graphics mirror, int startX, int startY, int clipX, int clipY, int width, int height) {
    mirror.setClip(clipX, clipY, width, height);
    if (!paintRegionUndrawnDynamicEntitiesOnly) {
      if (viewWindowBackBufferTransparent) {
        paintClearRegion(mirror, clipX, clipY, width, height);
      }
      if (tilesGrid != null) {
        paintTilesRegion(mirror, startX, startY, clipX, clipY, width, height);
      }
      if (staticEntitiesUsed > 0) {
        paintStaticEntitiesRegion(startX, startY, clipX, clipY, width, height, mirror);
      }
    }
  }

  private void paintClearRegion(Graphics mirror, int major, int minor, int width, int height) {
  }

  /** Paints the tiles covering the given region, walking the grid from the bottom-right cell backwards. */
  private void paintTilesRegion(Graphics g, int startX, int startY, int clipX, int clipY, int width, int height) {
    // This is the grid cell under the region's bottom-right pixel. With 16 px tiles, startX 20 and
    // width 40, the cell is column 3, and lastCol 2 covers columns 1..3. Coordinates must be
    // non-negative and inside the grid, because cell indices are not checked.
    int cell = (startX + width - 1) / tilesWidth;
    int lastCol = cell - startX / tilesWidth;
    int lastRow = (startY + height - 1) / tilesHeight;
    cell += tilesCols * lastRow;
    lastRow -= startY / tilesHeight;

    // Pixels of the edge tiles that fall outside the region.
    int skipLeft = startX % tilesWidth;
    int skipTop = startY % tilesHeight;
    // These are the pixels of the last tile past the region's right edge, wrapped into
    // 0..tilesWidth-1. With skipLeft 4 and width 40, -44 % 16 = -12, which becomes 4; an aligned
    // edge gives 0.
    int skipRight = -(skipLeft + width) % tilesWidth;
    if (skipRight < 0) {
      skipRight += tilesWidth;
    }
    int skipBottom = -(skipTop + height) % tilesHeight;
    if (skipBottom < 0) {
      skipBottom += tilesHeight;
    }

    // This is the target position of the bottom-right tile's left edge, 20 - 4 + 32 = 28 in the
    // example above.
    int drawX = clipX - skipLeft + tilesWidth * lastCol;
    int drawY = clipY - skipTop + tilesHeight * lastRow;
    for (int row = lastRow; row >= 0; row--) {
      for (int col = lastCol; col >= 0; col--) {
        // Tile numbers are stored 1-based in the low 12 bits; 0 is an empty cell.
        int tile = tilesGrid[cell--] & 0xfff;
        if (tile > 0) {
          tile--;
          int cutLeft = 0;
          int cutTop = 0;
          int cutRight = 0;
          int cutBottom = 0;
          if (col == 0) {
            cutLeft = skipLeft;
          }
          if (col == lastCol) {
            cutRight = skipRight;
          }
          if (row == 0) {
            cutTop = skipTop;
          }
          if (row == lastRow) {
            cutBottom = skipBottom;
          }
          // Split-optimized layers keep no source positions, so cells are walked but nothing is
          // drawn.
          if (!tilesOptimizedSplit) {
            g.drawRegion(tilesImage, tilesClipX[tile] + cutLeft, tilesClipY[tile] + cutTop,
                         tilesWidth - cutLeft - cutRight, tilesHeight - cutTop - cutBottom, 0,
                         drawX + cutLeft, drawY + cutTop, Graphics.TOP | Graphics.LEFT);
          }
        }
        drawX -= tilesWidth;
      }
      // After a row the index sits one left of that row's first column; this moves it back to the
      // last column of the row above.
      cell += lastCol + 1 - tilesCols;
      drawX += tilesWidth * (lastCol + 1);
      drawY -= tilesHeight;
    }
  }

  /** Releases the tile grid and, unless split optimized, the tile image and source positions. */
  public void tilesDispose() {
    tilesGrid = null;
    if (!tilesOptimizedSplit) {
      tilesImage = null;
      tilesClipX = null;
      tilesClipY = null;
    }
  }

  /** Allocate and initialize memory for a new grid of tiles. */
  public void tilesNewGrid(int cellCountX, int cellCountY, Image tilesImage, int tileWidth, int tileHeight) {
    // Look at parametres and set up object.
    int startX = 0;
    int startY = 0;
    int endX = tilesImage.getWidth();
    int endY = tilesImage.getHeight();
    tilesDispose();
    this.tilesCols = cellCountX;
    this.tilesRows = cellCountY;
    this.tilesGrid = new short[tilesCols * tilesRows];
    this.tilesAnimated = new char[0];
    this.tilesWidth = tileWidth;
    this.tilesHeight = tileHeight;

    // Iterate the image along a grid of identically sized tiles.
    int count = (endX / tilesWidth) * (endY / tilesHeight);
    // The loops stop at the last full tile. Tile n is numbered left to right, then top to bottom,
    // and grid cells refer to it as n + 1.
    endX -= tilesWidth;
    endY -= tilesHeight;
    if (!tilesOptimizedSplit) {
      this.tilesImage = tilesImage;
      tilesClipX = new char[count];
      tilesClipY = new char[count];
      count = 0;
      for (int y = 0; y <= endY; y += tilesHeight) {
        for (int x = 0; x <= endX; x += tilesWidth) {
          tilesClipX[count] = (char) (startX + x);
          tilesClipY[count++] = (char) (startY + y);
        }
      }
    }
  }

  /** Sets the tile number of a grid cell. Note that the grid must have been created. */
  public void tilesSetCell(int col, int row, int cellNum) {
    // Only the low 12 bits are used when painting; 0 leaves the cell empty.
    tilesGrid[col + tilesCols * row] = (short) cellNum;
  }

  /** Allocates all or most of the memory required to hold a set amount of static entities (autosort detection). */
  public void staticEntitiesSetCapacity(int maxEntitiesCount) {
    // Determine default sort parametre by longer world edge.
    int worldWidth = tilesCols * tilesWidth;
    int worldHeight = tilesRows * tilesHeight;
    staticEntitiesSetCapacity(maxEntitiesCount, worldHeight > worldWidth);
  }

  /** Allocates all or most of the memory required to hold a set amount of static entities (explicit sort given). */
  public void staticEntitiesSetCapacity(int count, boolean sortByHeight) {
    this.staticEntitiesUsed = 0;
    this.staticEntitiesPaintables = null;
    this.staticEntitiesOffsetX = null;
    this.staticEntitiesOffsetY = null;
    this.staticEntitiesWidth = null;
    this.staticEntitiesHeight = null;
    this.staticEntitiesX = null;
    this.staticEntitiesY = null;
    this.staticEntitiesTrans = null;
    this.staticEntitiesPack = null;
    this.staticEntitiesLargestDim = 0;
    this.staticEntitiesSortUncompiled = true;
    this.staticEntitiesBuff = null;
    if (count > 0) {
      this.staticEntitiesSortVertically = sortByHeight;
      this.staticEntitiesPaintables = new Paintable[count];
      this.staticEntitiesOffsetX = new short[count];
      this.staticEntitiesOffsetY = new short[count];
      this.staticEntitiesWidth = new short[count];
      this.staticEntitiesHeight = new short[count];
      this.staticEntitiesX = new short[count];
      this.staticEntitiesY = new short[count];
      this.staticEntitiesTrans = new byte[count];
      this.staticEntitiesPack = new int[count];
      this.staticEntitiesBuff = new int[count];
    }
  }

  /** @see CellLayer#staticEntitiesSetCapacity(int) */
  public void staticEntitiesAdd(Paintable entity, int worldX, int worldY, int trans) {
    final int offsetX = entity.getOffsetX(trans);
    final int offsetY = entity.getOffsetY(trans);
    final int entityWidth = entity.getWidth(trans);
    final int entityHeight = entity.getHeight(trans);
    worldX += offsetX;
    worldY += offsetY;

    staticEntitiesPaintables[staticEntitiesUsed] = entity;
    staticEntitiesOffsetX[staticEntitiesUsed] = (short) offsetX;
    staticEntitiesOffsetY[staticEntitiesUsed] = (short) offsetY;
    staticEntitiesWidth[staticEntitiesUsed] = (short) entityWidth;
    staticEntitiesHeight[staticEntitiesUsed] = (short) entityHeight;
    staticEntitiesX[staticEntitiesUsed] = (short) worldX;
    staticEntitiesY[staticEntitiesUsed] = (short) worldY;
    staticEntitiesTrans[staticEntitiesUsed] = (byte) (trans & 0x3);
    // The index occupies the low 16 bits, so at most 65536 entities can be told apart.
    staticEntitiesPack[staticEntitiesUsed] =
      ((staticEntitiesSortVertically ? worldY : worldX) << 16) | staticEntitiesUsed;
    // Entities are keyed by their starting edge, so a search must look back by the largest extent
    // to catch ones that begin before a region yet reach into it.
    staticEntitiesLargestDim =
      Math.max(staticEntitiesLargestDim, staticEntitiesSortVertically ? entityHeight : entityWidth);

    staticEntitiesUsed++;
    staticEntitiesSortUncompiled = true;
  }

  /** Paints the static entities intersecting the given region to the <code>Graphics</code>. */
  private void paintStaticEntitiesRegion(int startX, int startY, int clipX, int clipY, int width, int height,
                                         Graphics g) {
    // Sort all entries if any were added since the last paint.
    if (staticEntitiesSortUncompiled) {
      JgCanvas.combSort(staticEntitiesPack, staticEntitiesUsed);
      staticEntitiesSortUncompiled = false;
    }

    // Set boundaries for this render operation, then scan sub-list to find only items to paint here.
    int endX = width + startX;
    int endY = height + startY;
    int sortEnd = staticEntitiesSortVertically ? endY : endX;
    int small = 0;

    // Check a range of pre-sorted entries, collecting the ones that intersect the boundaries.
    int searchStart = ((staticEntitiesSortVertically ? startY : startX) - staticEntitiesLargestDim) << 16;
    int first = JgCanvas.findIndexIntoSorted(staticEntitiesPack, staticEntitiesUsed - 1, searchStart);
    for (int n = first; n < staticEntitiesUsed; n++) {
      int packed = staticEntitiesPack[n];
      // Keys ascend, so no later entry can start inside the region.
      if (packed >> 16 >= sortEnd) {
        break;
      }
      int index = packed & 0xffff;
      short x = staticEntitiesX[index];
      short y = staticEntitiesY[index];
      // This is an overlap test on half-open ranges; an entity that only touches an edge is
      // skipped.
      if (x < endX && y < endY && startX < staticEntitiesWidth[index] + x
          && startY < staticEntitiesHeight[index] + y) {
        staticEntitiesBuff[small++] = index;
      }
    }

    // Now that the buffer is only populated with the relevant items, sort them and paint the items.
    JgCanvas.combSort(staticEntitiesBuff, small);
    int shiftX = startX - clipX;
    int shiftY = startY - clipY;
    for (int n = 0; n < small; n++) {
      int index = staticEntitiesBuff[n];
      // Stored positions include the paint offset, which is removed here before converting layer
      // coordinates to target coordinates.
      staticEntitiesPaintables[index].paint(g, staticEntitiesX[index] - staticEntitiesOffsetX[index] - shiftX,
                                            staticEntitiesY[index] - staticEntitiesOffsetY[index] - shiftY,
                                            staticEntitiesTrans[index]);
    }
  }
}
