/*
 * Checks that the program reads the customization file and applies it to the shell, the About text
 * and the progress bar TctPB1. startWith writes the file, then launches a frame that reads it. The
 * @After hook deletes the file, so later tests that share the working directory start without it.
 */
package kyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Jobs 2, 15 and 18: TCTmgr.cus, About, the progress bar. */
public class CustomizationTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Program.start must come first, because it deletes every file in Program.FILES, the
	 * customization file among them. Only after that is the file written, and the second launch
	 * reads it.
	 */
	static TCTFrame startWith(String cus) throws Exception {
		Program.start();
		Files.write(new File(TCTmgr.CUSFILE).toPath(), cus.getBytes(StandardCharsets.ISO_8859_1));
		return Program.launch();
	}

	@After
	public void removeCustomization() {
		new File(TCTmgr.CUSFILE).delete();
	}

	@Test
	public void theShellOfTheFileRunsAndBlankValuesKeepTheDefaults() throws Exception {
		TCTFrame f = startWith("SHELL=bash\nSHELLPARAM=-c\nCMDSEP=\nQUOTATION=\n");
		// ${BASH_VERSION:+bash} expands to 'bash' only when bash runs the line, so the output
		// shows that SHELL was used. $PWD shows that the command ran in the temporary folder.
		Program.execute(tmp.getRoot(), "echo ${BASH_VERSION:+bash} $PWD", "");
		assertEquals("bash " + tmp.getRoot().getPath() + "\n", f.getTctTA2().getText());
		assertFalse(f.getTctPB1().isVisible());

		Program.click(TCTFrame.BTNABOUT);
		String about = Program.answer("OK");
		// About lists each key as 'KEY = value'. The blank CMDSEP still shows ';', and PROGRESSBAR
		// is absent when the file does not set it.
		assertTrue(about, about.contains("Customization file:\nSHELL = bash\nSHELLPARAM = -c\nCMDSEP = ;\n"));
		assertFalse(about, about.contains("PROGRESSBAR"));
	}

	@Test
	public void withoutTheFileAboutSaysSo() throws Exception {
		Program.start();
		Program.click(TCTFrame.BTNABOUT);
		String about = Program.answer("OK");
		assertTrue(about, about.startsWith("TCT Manager Ver.1.0"));
		assertTrue(about, about.endsWith("No customization file"));
	}

	@Test
	public void progressBarOneShowsABarThatRunsWithTheCommand() throws Exception {
		TCTFrame f = startWith("PROGRESSBAR=1\n");
		assertTrue(f.getTctPB1().isVisible());
		Program.edt(() -> {
			f.getTctCH1().setSelected(false);
			f.getTctCB1().setSelectedItem(tmp.getRoot().getPath());
			f.getTctCB2().setSelectedItem("cat");
		});
		Program.click(TCTFrame.BTNEXECUTE);
		// The bar stays indeterminate while cat waits on input that was not sent; only after Stop
		// ends the process does it go back.
		assertTrue(f.getTctPB1().isIndeterminate());
		Program.awaitProcess();
		Program.click(TCTFrame.BTNSTOP);
		Program.awaitIdle();
		assertFalse(f.getTctPB1().isIndeterminate());

		Program.click(TCTFrame.BTNABOUT);
		assertTrue(Program.answer("OK").contains("PROGRESSBAR = true"));
	}
}
