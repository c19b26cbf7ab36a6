/*
 * Checks Up, Down and Del on the command combo TctCB2, which the @Before step fills with a, b and
 * c after a fresh start. items reads the entries in order, so each test can compare the whole
 * list.
 */
package kyo;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Job 5: Up, Down and Del on the command history. */
public class HistoryTest {
	TCTFrame f;

	@Before
	public void start() throws Exception {
		f = Program.start();
		Program.edt(() -> {
			f.getTctCB2().addItem("a");
			f.getTctCB2().addItem("b");
			f.getTctCB2().addItem("c");
		});
	}

	List<Object> items() {
		List<Object> l = new ArrayList<>();
		for (int i = 0; i < f.getTctCB2().getItemCount(); i++) {
			l.add(f.getTctCB2().getItemAt(i));
		}
		return l;
	}

	@Test
	public void upAndDownRotateTheListAndSelectTheTop() throws Exception {
		// Up moves the top entry to the end, so a b c becomes b c a and b is selected. Two Downs
		// then give c a b.
		Program.click(TCTFrame.BTNUP);
		assertEquals(Arrays.asList("b", "c", "a"), items());
		assertEquals("b", f.getTctCB2().getSelectedItem());

		Program.click(TCTFrame.BTNDOWN);
		Program.click(TCTFrame.BTNDOWN);
		assertEquals(Arrays.asList("c", "a", "b"), items());
		assertEquals("c", f.getTctCB2().getSelectedItem());
	}

	@Test
	public void delRemovesOnlyTheEntryEqualToTheEditorText() throws Exception {
		Program.edt(() -> f.getTctCB2().setSelectedItem("b"));
		Program.click(TCTFrame.BTNDELETE);
		assertEquals(Arrays.asList("a", "c"), items());

		// No entry equals zzz, so Del changes nothing.
		Program.edt(() -> f.getTctCB2().setSelectedItem("zzz"));
		Program.click(TCTFrame.BTNDELETE);
		assertEquals(Arrays.asList("a", "c"), items());
	}
}
