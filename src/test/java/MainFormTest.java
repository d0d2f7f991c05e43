import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MainForm in MicroEmulator's headless host and drives it through the methods the host calls.
 */
public class MainFormTest {

    private MainForm midlet;
    private Display display;

    @Before
    public void startInHost() {
        Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "MainForm"});
        midlet = (MainForm) MIDletBridge.getCurrentMIDlet();
        display = Display.getDisplay(midlet);
    }

    /** Waits for the host's event queue to show what was set, and returns the current screen. */
    private Displayable shown() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        display.callSerially(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return display.getCurrent();
    }

    /** Types text into the English field the way the host reports an edit. */
    private void type(String text) {
        TextField english = midlet.getTextField();
        english.setString(text);
        midlet.itemStateChanged(english);
    }

    @Test
    public void startShowsMainForm() throws InterruptedException {
        Form form = (Form) shown();
        assertEquals("Type in Malayalam using English Letters", form.getTitle());
        assertEquals("Ezhuthani Micro Edition", form.getTicker().getString());
        assertEquals(3, form.size());
        assertSame(midlet.getStringItem(), form.get(0));
        assertEquals("English", form.get(1).getLabel());
        assertEquals("Malayalam", form.get(2).getLabel());
    }

    @Test
    public void conversionFillsMalayalamField() {
        type("amma kaaNaan");
        assertEquals("അമ്മ കാണാന്", midlet.getTextField1().getString());
    }

    @Test
    public void previewShowsWordAtCaret() {
        type("amma kutti");
        assertEquals("കുട്ടി", midlet.getStringItem().getText());
        type("amma kutti ");
        assertEquals("", midlet.getStringItem().getText());
    }

    @Test
    public void helpShowsLetterChartAndBackReturns() throws InterruptedException {
        Form form = (Form) shown();
        midlet.commandAction(midlet.getHelpCommand(), form);
        Form chart = (Form) shown();
        assertEquals("എഴുത്താണി - ലിപി", chart.getTitle());
        assertTrue(((StringItem) chart.get(0)).getText().contains("ഖ - kha"));
        midlet.commandAction(midlet.getBackCommand(), chart);
        assertSame(form, shown());
    }

    @Test
    public void exitDestroysMidlet() {
        midlet.commandAction(midlet.getExitCommand(), midlet.getForm());
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void pauseAndResumeKeepScreen() throws InterruptedException {
        midlet.commandAction(midlet.getHelpCommand(), midlet.getForm());
        Form chart = midlet.getForm1();
        midlet.pauseApp();
        midlet.startApp();
        assertSame(chart, shown());
    }

    @Test
    public void conversionRules() {
        // longer spellings before their prefixes
        assertEquals("ഖ", midlet.decodeText("kha"));
        // consonant plus vowel becomes a vowel sign
        assertEquals("കി", midlet.decodeText("ki"));
        // a vowel at a word start stays independent
        assertEquals("അമ്മ ഊരു", midlet.decodeText("amma uuru"));
        // inside a word "uu" is the long u sign
        assertEquals("കൂ", midlet.decodeText("kuu"));
        // a capital doubles the consonant
        assertEquals("ക്ക", midlet.decodeText("Ka"));
        // "~" gives the chillu
        assertEquals("അവന\u0d4d\u200d", midlet.decodeText("avan~"));
        // "nt" gives ന്റ
        assertEquals("എന്റെ", midlet.decodeText("ente"));
        // characters outside the tables pass through
        assertEquals("1, 2!", midlet.decodeText("1, 2!"));
        // left to right, without overlap
        assertEquals("ആa", MainForm.replaceAll("aaa", "aa", "ആ"));
    }
}
