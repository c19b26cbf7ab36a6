package kyo;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job 3: Execute runs the command in the directory and fills the output and error areas. */
public class ExecuteTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	TCTFrame f;

	@Before
	public void start() throws Exception {
		f = Program.start();
	}

	@Test
	public void sortsTheInputIntoTheOutputAndKeepsTheHistory() throws Exception {
		Program.execute(tmp.getRoot(), "echo oops 1>&2", "");
		assertEquals("oops\n", f.getTctTA3().getText());

		Program.execute(tmp.getRoot(), "sort", "pear\napple\n");
		assertEquals("apple\npear\n", f.getTctTA2().getText());
		assertEquals("", f.getTctTA3().getText());
		assertEquals("sort", f.getTctCB2().getItemAt(0));
		assertEquals(tmp.getRoot().getPath(), f.getTctCB1().getItemAt(0));

		Program.execute(tmp.getRoot(), "echo oops 1>&2", "");
		assertEquals("echo oops 1>&2", f.getTctCB2().getItemAt(0));
		assertEquals(2, f.getTctCB2().getItemCount());
	}
}
