/*
 * Placeholder resources, written at build time: the resource packs /RP<n>.rp and /clouds.png at
 * the class path root. The art, fonts and texts of the game are not in the repository, so this
 * program makes plain stand-ins in the formats that jg.io.resource.ResourcePack, jg.Resources,
 * jg.Gob, jg.AnimSet and jg.util.text.RichFont read. It takes every IMG, GOB, ANIM, TXT and SND id
 * from jg/constants/RP.java and the gob and animation counts from jg/constants/Anim*.java and
 * Gob*.java, so packs and constants cannot drift apart.
 *
 * Run by the Maven build (antrun, process-resources) as a single-file program:
 *   java src/build/ResourcePacks.java src/main/java target/classes
 * It needs a JDK 11 or later and DejaVu Sans (Debian's fonts-dejavu-core); it runs headless.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.awt.image.WritableRaster;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class ResourcePacks {

	static final String FONT_DIR = "/usr/share/fonts/truetype/dejavu/";

	/**
	 * Size and role of each image, by resource name less its IMG_/GOB_ prefix; a GOB set shares
	 * its image's entry. Roles give the shape, the anchor of the gobs and the words drawn:
	 * screen and bg are full rectangles anchored top-left, scenery and prop are rectangles and
	 * char an oval standing on their anchor (bottom centre), plat a rectangle hanging from it
	 * (top centre), fx an oval around it, ground a rectangle anchored top-left that rests on the
	 * bottom of the screen (a road the player walks on). button, title and icon carry their name
	 * as a word.
	 * menu, scroll, banner, pad and pickup are gob sets with one cell per gob, each named after
	 * the animation that shows it. Sizes follow how the code lays each kind out on a 480x320
	 * screen: layer tiles repeat across it, the player stands on platforms, buttons hold a word.
	 */
	static final String[] ROLES = {
		"screen 480 320 STARTSCREENBG SHOPBG",
		"bg 240 200 SKY BG_LEV3_BACK",
		"bg 240 160 BG_TREES BG3_FRAME INTROLEVEL1 STORYANIM1 C_STORYANIM1",
		"ground 540 88 BG_LEV4",
		"bg 240 120 BG4_FRAME BG2_LEV3",
		"bg 240 64 ACID LAVA",
		"bg 240 48 BG_LEV3_ROOF BG_LEV4_ROOF",
		"bg 240 40 GROUND GROUND2",
		"bg 480 80 MIST ORANGE_MIST",
		"bg 60 160 BG_LAYER1_2 BGCAVE2 BGCAVE3",
		"bg 160 160 BGCAVE4",
		"bg 200 240 COLUMNS",
		"scenery 200 160 LEV6BG",
		"char 48 64 MARK AMBERCRY GIRLZOMBIE SKELETONTHROW ZOMBIE ZOMBIEWALKER ZOMBIEWALKER2"
			+ " ZOMBIEWALKER3 LAVAZOMBIE MISS_AMBERDYCE MISS_AMBERDYCE2 MARKBOOK WALLTHROW"
			+ " PESKYGHOUL FLAMEHEAD MINI_ENDO WEBSHOOTER",
		"char 56 72 DAD",
		"char 64 96 CHARACTERS CHARACTERSDAD CHARACTERSEND",
		"char 160 120 SPIDERBOSS",
		"char 128 64 CARZOMBIE1 RAMCAR CARS",
		"char 80 48 HELLHOUND",
		"char 40 32 JUMPINGSPIDER BAT RAVEN FISHES FLYINGFISH",
		"char 40 40 SWINGSPIDER",
		"char 64 48 MARKFLY",
		"prop 48 96 SWINGBLADE",
		"prop 48 64 BARRIERS CONCESSION",
		"prop 40 48 BARREL",
		"prop 24 48 TORCH",
		"prop 64 24 NAILBOARD",
		"prop 48 24 SPIKE",
		"prop 64 16 TOXIC_PUDDLE",
		"plat 112 20 PLATFORMS PLATFORMSMETAL PLATFORMACID PLATFORMDISAPPEAR",
		"plat 960 24 PLATFORMSROCKS",
		"fx 24 24 LAVA_BUBBLES SPARK",
		"fx 48 48 EVAPORATE BLOODSPLAT",
		"fx 8 8 EMBER",
		"fx 8 12 DROPLET",
		"fx 6 24 RAIN",
		"fx 64 64 MOON",
		"fx 160 160 SPOTLIGHT",
		"fx 96 96 BOOKOFEVIL C_BOOKOFEVIL",
		"menu 120 36 STARTMENU C_STARTMENU MENU_SELECTIONS C_MENU_SELECTIONS",
		"menu 240 60 STARTSCREEN",
		"menu 38 38 MAGICITEMS C_MAGICITEMS",
		"scroll 240 200 PAUSESCROLL C_PAUSESCROLL",
		"banner 160 48 TEXTS C_TEXTS",
		"pad 144 144 CONTROLSTICK",
		"pickup 48 32 ITEMS",
		"button 96 36 YES NO C_YES C_NO SKBACK SKNEXT SKDELETE SKSKIP C_SKBACK C_SKNEXT"
			+ " C_SKDELETE C_SKSKIP E_BACK E_BUY E_LEAVE E_NO E_OK E_YES C_E_BACK C_E_BUY"
			+ " C_E_LEAVE C_E_NO C_E_OK C_E_YES OK C_OK MAINMENU C_MAINMENU HEYZAP C_HEYZAP"
			+ " LOADNEXT LOADPREV C_LOADNEXT C_LOADPREV",
		"button 128 36 LEADERBOARD C_LEADERBOARD LOADSCORES C_LOADSCORES FREECREDITS"
			+ " C_FREECREDITS ADDCREDIT C_ADDCREDIT GET3REVIVES C_GET3REVIVES UNLOCKGAME",
		"title 240 48 LOADGAME C_LOADGAME LEVELCOMPLETE C_LEVELCOMPLETE UNLOCKABLES"
			+ " C_UNLOCKABLES ABOUTMENU C_ABOUTMENU HELPMENU C_HELPMENU OPTIONSMENU"
			+ " C_OPTIONSMENU GAMESAVED C_GAMESAVED CONGRATS C_CONGRATS STORYANIM2 ENDOSTORE"
			+ " C_ENDOSTORE BUTTONS C_BUTTONS QUICKTIPS C_QUICKTIPS PICKUPITEMS C_PICKUPITEMS"
			+ " UPGRADES C_UPGRADES CHECKPOINT C_CHECKPOINT RETRIEVEDBOOK C_RETRIEVEDBOOK",
		"title 240 160 CREDITPACKS C_CREDITPACKS",
		"title 200 100 SA_LOGO",
		"title 200 20 COPYWRITE",
		"icon 64 64 HELP C_HELP C_HUD MAGICSPELLS C_MAGICSPELLS JOYPADICON",
		"icon 48 48 BUTTONINVINSIBLE BUTTONKIDSATTACK BUTTONKNIVES BUTTONPUNCH BUTTONSHADOW"
			+ " BUTTONTORNADO GAMECENTER OPENFEINT PAUSEVOICE PLAYVOICE REVIVE DOUBLEJUMP HITTIME"
			+ " GABAGOOL F_LOGO",
		"icon 32 32 ARROWDOWN ARROWRIGHT ARROWUP MPSCROLL MULTISTARHUD NINJASTARCOUNTER LOCK",
		"icon 110 96 SLOT",
		"icon 64 40 CREDITCARD CREDITCARD2 CREDITCARD3",
		"icon 24 16 INFINITY_SYMBOL",
		"icon 16 16 HEART DOLLAR SMALLLOCK",
		"icon 12 12 BOX",
	};

	/** The bitmap fonts (gob sets in RichFont's layout): name, DejaVu Sans face, pixel size. */
	static final String[] FONTS = {
		"JOKERFONT DejaVuSans-Bold 18", "MONEYFONT DejaVuSans-Bold 14",
		"MONEYLARGEFONT DejaVuSans-Bold 22", "SCOREFONT DejaVuSans-Bold 16",
		"STORYFONT DejaVuSans 14", "STORYFONT2 DejaVuSans 14", "STORYFONTBW DejaVuSans 14",
		"STORYFONTDADENDO DejaVuSans 16", "STORYFONTSUPERNINJA DejaVuSans 16", "WHITEFONT DejaVuSans 13",
	};

	/**
	 * Lines in each text; the scene texts not named here get SCENE_LINES, the most that
	 * HelperClass.loadCustSceneText keeps (scenes of one level share a text).
	 */
	static final Map<String, Integer> TEXT_LINES = Map.of("ARRAYTEXT", 293, "MAINTEXT", 79, "STORETEXT", 55);
	static final int SCENE_LINES = 30;
	/** Gob count of a set that has no Gob constants file. */
	static final int GENEROUS_GOB_COUNT = 64;

	static final Pattern CONSTANT = Pattern.compile("(\\w+)\\s*=\\s*(-?\\s*(?:0x[0-9A-Fa-f]+|\\d+))\\s*[;,]");

	static Path constantsDir;
	static final Map<String, String[]> roles = new HashMap<>();
	static final Map<String, GobLayout> layouts = new HashMap<>();
	static final Map<String, Font> faces = new HashMap<>();

	public static void main(String[] args) throws Exception {
		constantsDir = Paths.get(args[0], "jg", "constants");
		Path out = Paths.get(args[1]);
		Files.createDirectories(out);
		for (String line : ROLES) {
			String[] words = line.split(" ");
			for (int i = 3; i < words.length; i++)
				roles.put(words[i], words);
		}
		Map<String, Integer> rp = readConstants("RP");
		Map<Integer, TreeMap<Integer, String>> packs = new TreeMap<>();
		for (Map.Entry<String, Integer> e : rp.entrySet())
			if (e.getKey().matches("(IMG|GOB|ANIM|TXT|SND)_\\w+"))
				packs.computeIfAbsent(e.getValue() >> 10, k -> new TreeMap<>()).put(e.getValue() & 0x3ff, e.getKey());
		for (Map.Entry<Integer, TreeMap<Integer, String>> pack : packs.entrySet()) {
			if (pack.getValue().values().stream().allMatch(name -> name.startsWith("SND_")))
				continue;
			byte[][] entries = new byte[pack.getValue().lastKey() + 1][];
			for (Map.Entry<Integer, String> e : pack.getValue().entrySet())
				entries[e.getKey()] = entry(e.getValue());
			Files.write(out.resolve("RP" + pack.getKey() + ".rp"), packFile(entries));
		}
		// Level1 loads /clouds.png by name, outside the packs: a plain light band.
		Files.write(out.resolve("clouds.png"), png(shape(256, 64, "bg", new Color(0xA8C8E8), null)));
	}

	/** The pack layout that ResourcePack.activatePackStream reads, with 4-byte sizes. */
	static byte[] packFile(byte[][] entries) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(1);
		out.writeShort(entries.length);
		int total = 0;
		for (byte[] e : entries) {
			out.writeInt(e == null ? 0 : e.length);
			total += e == null ? 0 : e.length;
		}
		out.write(new byte[entries.length]);
		out.writeInt(total);
		for (byte[] e : entries)
			if (e != null)
				out.write(e);
		return bytes.toByteArray();
	}

	static byte[] entry(String name) throws IOException {
		String kind = name.substring(0, name.indexOf('_'));
		String base = name.substring(kind.length() + 1);
		switch (kind) {
			case "IMG": return layout(base).image;
			case "GOB": return gobFile(layout(base), readConstants("RP").get("IMG_" + base) & 0x3ff);
			case "ANIM": return animFile(base, layout(base));
			case "TXT": return text(base);
			default: return new byte[0];
		}
	}

	/**
	 * The gob layout and image of IMG_X, GOB_X and ANIM_X, made once; the id of IMG_X (in the
	 * same pack) picks the colour.
	 */
	static GobLayout layout(String base) throws IOException {
		GobLayout layout = layouts.get(base);
		if (layout == null) {
			int imageId = readConstants("RP").get("IMG_" + base);
			layout = fontNamed(base) != null ? fontLayout(fontNamed(base), imageId) : shapeLayout(base, imageId);
			layouts.put(base, layout);
		}
		return layout;
	}

	static String fontNamed(String base) {
		for (String f : FONTS)
			if (f.startsWith(base + " "))
				return f;
		return null;
	}

	// ---------------------------------------------------------------------------------------
	// Gob sets (jg.Resources.getGobs) and their images

	/** The ten gob variables for every gob of a set, and the PNG they cut. */
	static class GobLayout {
		int count;
		int[][] vars;
		byte[] image;

		GobLayout(int count) {
			this.count = count;
			vars = new int[10][count];
		}

		void set(int gob, int... values) {
			for (int v = 0; v < 10; v++)
				vars[v][gob] = values[v];
		}
	}

	static GobLayout shapeLayout(String base, int imageId) throws IOException {
		String[] role = roles.getOrDefault(base, new String[] { "icon", "32", "32" });
		String kind = role[0];
		int w = Integer.parseInt(role[1]), h = Integer.parseInt(role[2]);
		int count = gobCount(base);
		String[] labels = cellLabels(base, kind, count);
		int cols = Math.max(1, Math.min(labels.length, 1024 / w));
		int rows = (labels.length + cols - 1) / cols;
		int ox = kind.matches("char|prop|scenery|pickup|plat|fx|pad|scroll|banner") ? -w / 2 : 0;
		int oy = kind.matches("char|prop|scenery|pickup") ? -h : kind.matches("fx|pad|banner") ? -h / 2
				: kind.equals("ground") ? 320 - h : 0;
		GobLayout layout = new GobLayout(count);
		for (int g = 0; g < count; g++) {
			int cell = g % labels.length;
			layout.set(g, ox, oy, cell % cols * w, cell / cols * h, w, h, ox, oy, w, h);
		}
		Color fill = colour(imageId, kind.matches("screen|bg|scenery|ground"));
		BufferedImage sheet = new BufferedImage(cols * w, rows * h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = sheet.createGraphics();
		for (int c = 0; c < labels.length; c++)
			g.drawImage(shape(w, h, kind, fill, labels[c]), c % cols * w, c / cols * h, null);
		g.dispose();
		layout.image = png(indexed(sheet, fill));
		return layout;
	}

	/**
	 * Words on the cells of an image: the resource's own name for one-cell buttons, titles and
	 * icons; for the sets whose gobs are menu entries or pickups, one cell per gob, named after
	 * the animation or FRAME_ constant of that number (animation a shows gob a), else numbered.
	 * A word may give a shorter form after '|' for cells too narrow for the first.
	 */
	static String[] cellLabels(String base, String kind, int count) throws IOException {
		if (kind.matches("button|title|icon"))
			return new String[] { base.replaceFirst("^C_", "").replaceFirst("^(E_|SK)(?=[A-Z])", "") };
		if (!kind.matches("menu|scroll|banner|pad|pickup"))
			return new String[] { null };
		String[] labels = new String[count];
		for (Map.Entry<String, Integer> e : readConstants("Anim" + camel(base)).entrySet()) {
			String n = e.getKey();
			int v = e.getValue();
			if (v >= 0 && v < count && labels[v] == null && !n.matches("(DURATION|FRAME_COUNT|LOOP_COUNT)_\\w+"))
				labels[v] = n.replaceFirst("^FRAME_", "");
		}
		for (int i = 0; i < count; i++)
			if (labels[i] == null)
				labels[i] = base + " " + i + "|" + i;
		return labels;
	}

	/** One solid shape filling w x h, with a word on it when one is given and fits. */
	static BufferedImage shape(int w, int h, String kind, Color fill, String word) throws IOException {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(fill);
		if (kind.matches("char|fx|pickup"))
			g.fillOval(0, 0, w, h);
		else
			g.fillRect(0, 0, w, h);
		if (word != null) {
			// The largest size at which the word, or else its shorter form after '|', fits; at
			// the smallest size the short form is drawn even if cut.
			g.setColor(ink(fill));
			String[] forms = word.split("\\|");
			search:
			for (String form : forms)
				for (int size = Math.min(16, h * 2 / 3); size >= 7; size--) {
					g.setFont(face("DejaVuSans-Bold").deriveFont((float) size));
					FontMetrics m = g.getFontMetrics();
					if (m.stringWidth(form) <= w - 4 || size == 7 && form == forms[forms.length - 1]) {
						g.drawString(form, (w - m.stringWidth(form)) / 2, (h - m.getHeight()) / 2 + m.getAscent());
						break search;
					}
				}
		}
		g.dispose();
		return img;
	}

	/**
	 * An indexed copy of an unsmoothed drawing: 0 transparent, 1 the fill, 2 the ink of its
	 * words. The palette lets NinjaCanvas.changeGobColor recolour it through PLTE.
	 */
	static BufferedImage indexed(BufferedImage src, Color fill) {
		Color ink = ink(fill);
		IndexColorModel palette = new IndexColorModel(8, 3,
				new byte[] { (byte) 255, (byte) fill.getRed(), (byte) ink.getRed() },
				new byte[] { 0, (byte) fill.getGreen(), (byte) ink.getGreen() },
				new byte[] { (byte) 255, (byte) fill.getBlue(), (byte) ink.getBlue() },
				new byte[] { 0, (byte) 255, (byte) 255 });
		BufferedImage img = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_BYTE_INDEXED, palette);
		WritableRaster raster = img.getRaster();
		for (int y = 0; y < src.getHeight(); y++)
			for (int x = 0; x < src.getWidth(); x++) {
				int argb = src.getRGB(x, y);
				raster.setSample(x, y, 0, (argb >>> 24) == 0 ? 0 : (argb & 0xffffff) == (fill.getRGB() & 0xffffff) ? 1 : 2);
			}
		return img;
	}

	/** A colour of its own for each image id: hues spread by the golden ratio; layers darker. */
	static Color colour(int id, boolean dark) {
		float hue = (float) ((id * 0.6180339887) % 1.0);
		return Color.getHSBColor(hue, 0.55f + (id % 3) * 0.15f, dark ? 0.45f : 0.8f + (id % 2) * 0.15f);
	}

	static Color ink(Color fill) {
		double luma = 0.299 * fill.getRed() + 0.587 * fill.getGreen() + 0.114 * fill.getBlue();
		return luma > 140 ? Color.BLACK : Color.WHITE;
	}

	/** Gob<Name>.java names each gob; the count is its highest value plus one. */
	static int gobCount(String base) throws IOException {
		Map<String, Integer> gobs = readConstants("Gob" + camel(base));
		return gobs.isEmpty() ? GENEROUS_GOB_COUNT : gobs.values().stream().max(Integer::compare).get() + 1;
	}

	/**
	 * The layout that Resources.getGobs reads: the index of the image in the pack, a spare byte,
	 * the length, flags 0x8018 (all ten variables present, two bytes each, no transformations),
	 * the count, then the variables column by column.
	 */
	static byte[] gobFile(GobLayout layout, int imageIndex) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeShort(imageIndex);
		out.writeByte(0);
		out.writeShort(4 + 20 * layout.count);
		out.writeShort(0x8018);
		out.writeShort(layout.count);
		for (int[] column : layout.vars)
			for (int value : column)
				out.writeShort(value);
		return bytes.toByteArray();
	}

	// ---------------------------------------------------------------------------------------
	// Bitmap fonts (jg.util.text.RichFont.setGobFont)

	/**
	 * ASCII 32..126 as 95 gobs over a glyph sheet. In RichFont's layout offsetX/offsetY hold the
	 * step from the previous character code (32, then 1), collisionX/Y the drawing offset,
	 * collisionWidth the advance, and collisionHeight of gobs 0, 1, 2, 3 and 6 the line height,
	 * baseline, advance of a missing character, the 255 that marks an unconverted font, and the
	 * monospace advance (0: proportional).
	 */
	static GobLayout fontLayout(String spec, int imageId) throws IOException {
		String[] words = spec.split(" ");
		Font font = face(words[1]).deriveFont(Float.parseFloat(words[2]));
		BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
		FontMetrics m = probe.createGraphics().getFontMetrics(font);
		int cellH = m.getAscent() + m.getDescent() + 2;
		int cellW = m.getMaxAdvance() + 2;
		int cols = 16;
		GobLayout layout = new GobLayout(95);
		BufferedImage sheet = new BufferedImage(cols * cellW, 6 * cellH, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = sheet.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setFont(font);
		Color fill = words[0].matches("WHITEFONT|STORYFONTBW") ? Color.WHITE
				: Color.getHSBColor((float) ((imageId * 0.6180339887) % 1.0), 0.3f, 1f);
		int[] metrics = { cellH, m.getAscent() + 1, m.charWidth(' ') + 1, 255, 0, 0, 0 };
		for (int i = 0; i < 95; i++) {
			String c = String.valueOf((char) (32 + i));
			int x = i % cols * cellW, y = i / cols * cellH, advance = m.stringWidth(c);
			g.setColor(Color.BLACK);
			for (int d = 0; d < 9; d++)
				g.drawString(c, x + d % 3, y + d / 3 + m.getAscent());
			g.setColor(fill);
			g.drawString(c, x + 1, y + 1 + m.getAscent());
			layout.set(i, 0, i == 0 ? 32 : 1, x, y, Math.min(advance + 2, cellW), cellH,
					0, 0, advance + 1, i < metrics.length ? metrics[i] : cellH);
		}
		g.dispose();
		layout.image = png(sheet);
		return layout;
	}

	static Font face(String name) throws IOException {
		Font font = faces.get(name);
		if (font == null) {
			try {
				font = Font.createFont(Font.TRUETYPE_FONT, new File(FONT_DIR + name + ".ttf"));
			} catch (java.awt.FontFormatException e) {
				throw new IOException(e);
			}
			faces.put(name, font);
		}
		return font;
	}

	// ---------------------------------------------------------------------------------------
	// Animation sets (jg.AnimSet.load)

	/**
	 * The animations of Anim<Name>.java, each with FRAME_COUNT_ steps whose delays add up to
	 * DURATION_, and its LOOP_COUNT_. Frames are one per animation (animation a shows frame a)
	 * and one per FRAME_ id; frame f shows gob f (modulo the gob count) and carries a body box
	 * (type 0) and an attack box (type 1) the size of that gob.
	 */
	static byte[] animFile(String base, GobLayout gobs) throws IOException {
		Map<String, Integer> c = readConstants("Anim" + camel(base));
		List<String> anims = new ArrayList<>();
		int frames = 1;
		for (Map.Entry<String, Integer> e : c.entrySet()) {
			String n = e.getKey();
			if (n.matches("(DURATION|FRAME_COUNT|LOOP_COUNT)_\\w+"))
				continue;
			frames = Math.max(frames, e.getValue() + 1);
			if (!n.startsWith("FRAME_")) {
				while (anims.size() <= e.getValue())
					anims.add(null);
				anims.set(e.getValue(), n);
			}
		}
		List<Integer> palette = new ArrayList<>();
		List<int[]> steps = new ArrayList<>();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(0);
		out.writeShort(anims.size());
		for (String a : anims)
			vu(out, Math.max(1, c.getOrDefault("FRAME_COUNT_" + a, 1)));
		for (String a : anims)
			vs(out, c.getOrDefault("LOOP_COUNT_" + a, 1));
		for (int a = 0; a < anims.size(); a++) {
			int n = Math.max(1, c.getOrDefault("FRAME_COUNT_" + anims.get(a), 1));
			int duration = c.getOrDefault("DURATION_" + anims.get(a), 100);
			for (int s = 0; s < n; s++) {
				int delay = duration / n + (s < duration % n ? 1 : 0);
				if (!palette.contains(delay))
					palette.add(delay);
				steps.add(new int[] { palette.indexOf(delay), a });
			}
		}
		if (palette.size() > 64)
			throw new IllegalStateException(base + ": more than 64 step delays");
		for (int[] s : steps)
			vu(out, s[0]);
		for (int[] s : steps)
			vu(out, s[1]);
		for (int i = 0; i < 2 * steps.size(); i++)
			vs(out, 0);
		out.writeShort(frames);
		for (int f = 0; f < frames; f++)
			vu(out, 1);
		for (int f = 0; f < frames; f += 4)
			vu(out, 0);
		for (int f = 0; f < frames; f++)
			vu(out, f % gobs.count);
		for (int i = 0; i < 2 * frames; i++)
			vs(out, 0);
		for (int f = 0; f < frames; f++)
			vu(out, 2);
		for (int var = 0; var < 4; var++)
			for (int f = 0; f < frames; f++)
				for (int type = 0; type < 2; type++) {
					int value = gobs.vars[var == 0 ? 0 : var == 1 ? 1 : var + 2][f % gobs.count];
					if (var < 2)
						vs(out, value);
					else
						vu(out, value);
				}
		for (int f = 0; f < frames; f++)
			for (int type = 0; type < 2; type++)
				vu(out, type);
		out.writeShort(palette.size());
		for (int delay : palette)
			vu(out, delay);
		return bytes.toByteArray();
	}

	/** AnimSet's unsigned value: one byte below 255, else 255 and two bytes. */
	static void vu(DataOutputStream out, int value) throws IOException {
		if (value < 255) {
			out.writeByte(value);
		} else {
			out.writeByte(255);
			out.writeShort(value);
		}
	}

	/** AnimSet's signed value: one byte in -127..127, else -128 and two bytes. */
	static void vs(DataOutputStream out, int value) throws IOException {
		if (value >= -127 && value <= 127) {
			out.writeByte(value);
		} else {
			out.writeByte(-128);
			out.writeShort(value);
		}
	}

	// ---------------------------------------------------------------------------------------
	// Texts (HelperClass.loadMainText, loadStoreText, loadCustSceneText)

	/** One placeholder per line, naming the text and the line, each ended by a newline. */
	static byte[] text(String base) {
		int lines = TEXT_LINES.getOrDefault(base.replaceFirst("_C$", ""), SCENE_LINES);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < lines; i++)
			text.append(base).append(' ').append(i).append('\n');
		return text.toString().getBytes(StandardCharsets.UTF_8);
	}

	// ---------------------------------------------------------------------------------------

	static byte[] png(BufferedImage img) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(img, "png", bytes);
		return bytes.toByteArray();
	}

	/** BG_LAYER1_2 -> BgLayer12, the name of its constants files. */
	static String camel(String base) {
		StringBuilder name = new StringBuilder();
		for (String part : base.split("_"))
			name.append(part.substring(0, 1)).append(part.substring(1).toLowerCase());
		return name.toString();
	}

	static int number(String literal) {
		boolean hex = literal.matches("-?0x.*");
		return Integer.parseInt(literal.replace("0x", ""), hex ? 16 : 10);
	}

	static final Map<String, Map<String, Integer>> constantFiles = new HashMap<>();

	/** The int constants of jg/constants/<name>.java, empty when there is no such file. */
	static Map<String, Integer> readConstants(String name) throws IOException {
		Map<String, Integer> constants = constantFiles.get(name);
		if (constants == null) {
			constants = new LinkedHashMap<>();
			Path file = constantsDir.resolve(name + ".java");
			if (Files.exists(file)) {
				String src = new String(Files.readAllBytes(file), StandardCharsets.UTF_8)
						.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
				Matcher m = CONSTANT.matcher(src);
				while (m.find())
					constants.put(m.group(1), number(m.group(2).replace(" ", "")));
			}
			constantFiles.put(name, constants);
		}
		return constants;
	}
}
