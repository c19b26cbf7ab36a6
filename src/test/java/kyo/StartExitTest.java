/*
 * Checks saving on exit and restoring on start, the defaults, per-key fallback and the minimum
 * window size. child runs ExitDriver in a separate JVM inside a temporary folder, so the program's
 * System.exit ends only that JVM. The test then reads that JVM's exit status and the files it
 * left. The restore test copies those files into the tests' working directory and calls
 * Program.launch, which starts on whatever files are there. The other tests begin with
 * Program.start, which first deletes the program's files.
 */
package kyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Jobs 1, 16 and 17: start and restore, Exit, minimum size. */
public class StartExitTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Runs ExitDriver in a child JVM in dir; returns its exit status. */
	static int child(File dir, String how) throws Exception {
		// The class path joins the locations of the program classes, the test classes and JUnit,
		// each found through its class's code source.
		String cp = String.join(File.pathSeparator,
				path(TCTmgr.class), path(ExitDriver.class), path(org.junit.Assert.class));
		// The child uses the java launcher of the running JVM.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process p = new ProcessBuilder(java, "-cp", cp, "kyo.ExitDriver", dir.getPath(), how)
				.directory(dir).inheritIO().start();
		// The wait is capped at 60 seconds. ExitDriver exits with 3 if nothing has ended it ten
		// seconds after the exit request, so a status of 0 comes from the program's own exit.
		assertTrue("the child did not end", p.waitFor(60, TimeUnit.SECONDS));
		return p.exitValue();
	}

	static String path(Class<?> c) throws Exception {
		return new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}

	static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void exitSavesEverythingAndTheNextStartRestoresIt() throws Exception {
		File dir = tmp.newFolder();
		// ExitDriver ran ls and then sort, so sort is CMD0 and ls is CMD1, and it set Serif italic
		// 20, Append and divider 150.
		assertEquals(0, child(dir, "exit"));

		Properties ini = new Properties();
		try (FileInputStream in = new FileInputStream(new File(dir, TCTmgr.INIFILE))) {
			ini.load(in);
		}
		assertEquals(dir.getPath(), ini.getProperty("DIR0"));
		assertEquals("sort", ini.getProperty("CMD0"));
		assertEquals("ls", ini.getProperty("CMD1"));
		assertEquals("Serif", ini.getProperty("FONTNAME"));
		assertEquals("0", ini.getProperty("FONTBOLD"));
		assertEquals("1", ini.getProperty("FONTITALIC"));
		assertEquals("20", ini.getProperty("FONTSIZE"));
		assertEquals("1", ini.getProperty("OPTAPPEND"));
		assertEquals("150", ini.getProperty("DIVIDERLOC"));
		assertEquals("in text\n", read(new File(dir, TCTmgr.SINFILE)));
		assertEquals("out text\n", read(new File(dir, TCTmgr.SOUTFILE)));

		for (String name : new String[] { TCTmgr.INIFILE, TCTmgr.SINFILE, TCTmgr.SOUTFILE }) {
			// Copying the saved files here and deleting any customization file lets the launch
			// start from the state the child left.
			Files.copy(new File(dir, name).toPath(), new File(name).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		new File(TCTmgr.CUSFILE).delete();
		TCTFrame f = Program.launch();
		assertEquals(dir.getPath(), f.getTctCB1().getItemAt(0));
		assertEquals("sort", f.getTctCB2().getItemAt(0));
		assertEquals("ls", f.getTctCB2().getItemAt(1));
		assertEquals("in text\n", f.getTctTA1().getText());
		assertEquals("out text\n", f.getTctTA2().getText());
		// The font that was set on all three areas comes back, as do the bounds 30, 40, 700, 500
		// and the divider at 150.
		assertEquals(new Font("Serif", Font.ITALIC, 20), f.getTctTA3().getFont());
		assertTrue(f.getTctCH2().isSelected());
		assertEquals(new Dimension(700, 500), f.getSize());
		assertEquals(30, f.getX());
		assertEquals(40, f.getY());
		assertEquals(150, f.getTctSP1().getDividerLocation());
	}

	@Test
	public void theCloseBoxExitsLikeExit() throws Exception {
		File dir = tmp.newFolder();
		assertEquals(0, child(dir, "close"));
		assertTrue(new File(dir, TCTmgr.INIFILE).isFile());
		assertEquals("out text\n", read(new File(dir, TCTmgr.SOUTFILE)));
	}

	@Test
	public void aMissingIniGivesTheDefaults() throws Exception {
		TCTFrame f = Program.start();
		assertEquals("TCT Manager", f.getTitle());
		assertTrue(f.isShowing());
		// Without an ini file, TctCH1 and TctCH3 start selected and TctCH2 cleared, with empty
		// histories, DialogInput bold 14 and a 640 by 405 window.
		assertTrue(f.getTctCH1().isSelected());
		assertFalse(f.getTctCH2().isSelected());
		assertTrue(f.getTctCH3().isSelected());
		assertEquals(0, f.getTctCB1().getItemCount());
		assertEquals(0, f.getTctCB2().getItemCount());
		assertEquals(new Font("DialogInput", Font.BOLD, 14), f.getTctTA1().getFont());
		assertEquals(new Dimension(640, 405), f.getSize());
		assertEquals("", f.getTctTA1().getText());
		assertEquals(120, f.getTctSP1().getDividerLocation());
	}

	@Test
	public void badOrMissingIniValuesFallBackOneByOne() throws Exception {
		// Program.start clears the files; the ini is then written by hand and read by the second
		// launch.
		Program.start();
		Files.write(new File(TCTmgr.INIFILE).toPath(), ("OPTSIN=0\nDIR0=/a\nDIR2=/c\nCMD1=ls\n"
				+ "FONTNAME=Serif\nFONTBOLD=0\nFONTITALIC=1\nFONTSIZE=big\nWIDTH=800\nHEIGHT=tall\n"
				+ "AUTOCHARENCODING=0\n").getBytes(StandardCharsets.UTF_8));
		TCTFrame f = Program.launch();
		// OPTSIN=0 and AUTOCHARENCODING=0 clear TctCH1 and TctCH3.
		assertFalse(f.getTctCH1().isSelected());
		assertFalse(f.getTctCH3().isSelected());
		// DIR0 and DIR2 with no DIR1 still give two entries, with /c second.
		assertEquals(2, f.getTctCB1().getItemCount());
		assertEquals("/c", f.getTctCB1().getItemAt(1));
		assertEquals("ls", f.getTctCB2().getItemAt(0));
		// FONTSIZE=big falls back to 14 while the name and italic flag stay. HEIGHT=tall falls
		// back to 405 while WIDTH 800 stays.
		assertEquals(new Font("Serif", Font.ITALIC, 14), f.getTctTA2().getFont());
		assertEquals(new Dimension(800, 405), f.getSize());
	}

	@Test
	public void theWindowIsNeverSmallerThanTheMinimum() throws Exception {
		TCTFrame f = Program.start();
		// The size asked for is below 640 by 405. The loop polls up to five seconds for the width
		// to reach 640, then a flush lets the last events finish before the size is compared.
		Program.edt(() -> f.setSize(300, 200));
		long end = System.currentTimeMillis() + 5000;
		while (f.getWidth() < 640 && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		Program.flush();
		assertEquals(new Dimension(640, 405), f.getSize());

		// Only the height is below the minimum here, so the width of 900 stays and the height
		// becomes 405.
		Program.edt(() -> f.setSize(900, 300));
		end = System.currentTimeMillis() + 5000;
		while (f.getHeight() < 405 && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		Program.flush();
		assertEquals(new Dimension(900, 405), f.getSize());
	}
}
