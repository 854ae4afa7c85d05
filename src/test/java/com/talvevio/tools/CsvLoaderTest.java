/*
 * Checks CsvLoader both ways. The static loaders turn CSV text or a file into one map per row,
 * keyed by the trimmed, lower-cased header. A CsvLoader subclass turns rows into objects by
 * calling the setters matched to the column names. Hero keeps sentinel defaults so that fields no
 * column touched can be seen.
 */
package com.talvevio.tools;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CsvLoaderTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * hp starts at -1 and skill at "none", so a missing column leaves a visible default.
     */
    public static class Hero {
        String name;
        int hp = -1;
        String skill = "none";

        public void setName(String name) {
            this.name = name;
        }

        /**
         * setHP must match the hp column although the case differs, so setter lookup is expected
         * to ignore case.
         */
        public void setHP(int hp) {
            this.hp = hp;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }
    }

    private static final CsvLoader<Hero> HEROES = new CsvLoader<Hero>() {
        @Override
        protected Hero creatVo() {
            return new Hero();
        }
    };

    @Test
    public void rowsBecomeMapsKeyedByTheLowerCasedHeader() throws Exception {
        // The header " HP " becomes key hp, and the row y,7,a,b keeps only the two columns the
        // header names.
        List<HashMap<String, String>> rows = CsvLoader.loadFromStr("Name, HP \nx,5\ny,7,a,b\n");
        assertEquals(2, rows.size());
        assertEquals(Map.of("name", "x", "hp", "5"), rows.get(0));
        assertEquals(Map.of("name", "y", "hp", "7"), rows.get(1));
        // Empty or null text gives null rather than an empty list, while loadStr2Vo("") below
        // gives an empty list.
        assertNull(CsvLoader.loadFromStr(""));
        assertNull(CsvLoader.loadFromStr(null));

        File csv = dir.newFile("heroes.csv");
        // CRLF line endings must give the same row as LF.
        Files.write(csv.toPath(), "Name,HP\r\nx,5\r\n".getBytes("UTF-8"));
        assertEquals(Map.of("name", "x", "hp", "5"), CsvLoader.load(csv.getPath()).get(0));
        assertNull(CsvLoader.load(new File(dir.getRoot(), "missing.csv").getPath()));
    }

    @Test
    public void rowsBecomeObjectsThroughTheirSetters() throws Exception {
        List<Hero> heroes = HEROES.loadStr2Vo("name,hp\nx,5\n");
        assertEquals(1, heroes.size());
        assertEquals("x", heroes.get(0).name);
        assertEquals(5, heroes.get(0).hp);
        assertEquals("none", heroes.get(0).skill);

        File csv = dir.newFile("heroes.csv");
        Files.write(csv.toPath(), "skill,name\nrun,y\n".getBytes("UTF-8"));
        Hero hero = HEROES.load2Vo(csv.getPath()).get(0);
        assertEquals("run", hero.skill);
        assertEquals(-1, hero.hp);
        assertTrue(HEROES.loadStr2Vo("").isEmpty());
        try {
            // An int setter given text that does not parse makes the whole load throw
            // NumberFormatException.
            HEROES.loadStr2Vo("hp\nfive\n");
            fail("a non-numeric int cell");
        } catch (NumberFormatException expected) {
        }
    }
}
