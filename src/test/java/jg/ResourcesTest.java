package jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import jg.constants.RP;
import jg.util.text.RichFont;

import org.junit.Test;
import org.junit.runner.RunWith;
import midp.MidpTestRunner;

@RunWith(MidpTestRunner.class)
public class ResourcesTest {

	/**
	 * Every IMG, GOB, ANIM and TXT id of RP loads from the packs the build writes, with the gob
	 * counts of the Gob constants, the steps and durations of the Anim constants, the bitmap fonts
	 * covering ASCII, and the texts holding as many lines as HelperClass reads.
	 */
	@Test
	public void everyResourceIdLoads() throws Exception {
		for (Field field : RP.class.getFields()) {
			String name = field.getName();
			int id = field.getInt(null);
			String base = name.substring(name.indexOf('_') + 1);
			if (name.startsWith("IMG_")) {
				assertTrue(name, Resources.getImage(id).getWidth() > 0);
			} else if (name.startsWith("GOB_")) {
				Gob[] gobs = Resources.getGobs(id);
				assertNotNull(name, gobs);
				for (int value : constants("Gob", base).values())
					assertTrue(name, value < gobs.length);
				if (base.endsWith("FONT") || base.startsWith("STORYFONT")) {
					RichFont font = new RichFont();
					font.setGobFont(gobs);
					for (char c = ' '; c <= '~'; c++)
						assertNotNull(name + " " + c, font.getCharGob(c));
				}
			} else if (name.startsWith("ANIM_")) {
				AnimSet set = Resources.getGobAndAnimSet(RP.class.getField("GOB_" + base).getInt(null), id);
				Map<String, Integer> anim = constants("Anim", base);
				for (Map.Entry<String, Integer> c : anim.entrySet()) {
					if (c.getKey().startsWith("FRAME_COUNT_")) {
						int index = anim.get(c.getKey().substring(12));
						assertEquals(name + " " + c.getKey(), (int) c.getValue(), set.getFrameNumber(index));
						assertEquals(name, (int) anim.get("DURATION_" + c.getKey().substring(12)), set.getAnimationDuration(index));
					} else if (c.getKey().startsWith("FRAME_")) {
						assertTrue(name + " " + c.getKey(), set.getFrame(c.getValue()).width > 0);
					}
				}
				int[] boxes = new int[5];
				assertEquals(name, 1, set.getFrameCollisionBoxesByType(0, 0, boxes, 0));
				assertEquals(name, 1, set.getFrameCollisionBoxesByType(0, 0, boxes, 1));
			} else if (name.startsWith("TXT_")) {
				Reader text = new InputStreamReader(Resources.getStream(id));
				int lines = 0;
				for (int c; (c = text.read()) >= 0;)
					lines += c == '\n' ? 1 : 0;
				String kind = base.replaceFirst("_C$", "");
				if (kind.equals("ARRAYTEXT"))
					assertEquals(name, 293, lines);
				else if (kind.equals("STORETEXT"))
					assertEquals(name, 55, lines);
				else if (kind.equals("MAINTEXT"))
					assertTrue(name, lines >= 79 && lines <= 372);
				else
					assertTrue(name, lines >= 9 && lines <= 30);
			}
		}
	}

	/** The int constants of jg.constants.<prefix><Name>, none when there is no such class. */
	static Map<String, Integer> constants(String prefix, String base) throws Exception {
		StringBuilder name = new StringBuilder("jg.constants." + prefix);
		for (String part : base.split("_"))
			name.append(part.charAt(0)).append(part.substring(1).toLowerCase());
		Map<String, Integer> constants = new HashMap<>();
		try {
			for (Field f : Class.forName(name.toString()).getFields())
				constants.put(f.getName(), f.getInt(null));
		} catch (ClassNotFoundException none) {
		}
		return constants;
	}
}
