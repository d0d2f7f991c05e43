import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;

public class MainForm extends MIDlet implements ItemStateListener, CommandListener {

    String[] english = new String[120];
    String[] malayalam = new String[120];

    private boolean midletPaused = false;

    private Form form;
    private TextField textField;
    private TextField textField1;
    private StringItem stringItem;
    private Form form1;
    private StringItem stringItem1;
    private Command helpCommand;
    private Command backCommand;
    private Command exitCommand;
    private Ticker ticker;

    private void initialize() {
        form = getForm();
        textField = getTextField();
        textField1 = getTextField1();
        stringItem = getStringItem();
        // Each english[i] is rewritten to malayalam[i] by decodeText; both arrays must stay
        // index-aligned.
        // Entries with a leading space match only at a word start after a space and keep the vowel
        // independent.
        english[0] = " ai";
        english[1] = " aa";
        english[2] = " A";
        english[3] = " a";
        english[4] = " ii";
        english[5] = " I";
        english[6] = " i";
        english[7] = " oo";
        english[8] = " U";
        english[9] = " uu";
        english[10] = " u";
        english[11] = "HRI";
        english[12] = " e";
        english[13] = " E";
        english[16] = " o";
        english[17] = " O";
        english[14] = " ow";
        english[15] = " Ow";
        english[18] = "ow";

        english[19] = "ai";
        english[20] = "oo";
        english[21] = "hri";
        english[22] = "kh";
        english[23] = "gh";
        english[24] = "Ng";
        english[25] = "ch";
        english[26] = "Ch";
        english[27] = "jh";
        english[28] = "nj";
        english[29] = "Dh";
        english[30] = "th";
        english[31] = "Th";
        english[32] = "dh";
        english[33] = "bh";
        english[34] = "sh";
        english[35] = "Sh";
        english[36] = "zh";
        english[37] = "Zh";
        english[38] = "B";
        english[39] = "C";
        english[40] = "F";
        english[41] = "G";
        english[42] = "J";
        english[43] = "K";
        english[44] = "P";
        english[45] = "Q";
        english[46] = "S";

        english[47] = "V";
        english[48] = "W";
        english[49] = "X";
        english[50] = "Y";
        english[51] = "Z";
        english[52] = "N~";
        english[53] = "n~";
        english[54] = "r~";
        english[55] = "R~";
        english[56] = "l~";
        english[57] = "L~";

        english[58] = "a";
        english[59] = "b";
        english[60] = "c";
        english[61] = "d";
        english[62] = "e";
        english[63] = "f";
        english[64] = "g";
        english[65] = "h";
        english[66] = "i";
        english[67] = "j";
        english[68] = "k";
        english[69] = "l";
        english[70] = "m";
        english[71] = "n";
        english[72] = "o";
        english[73] = "p";
        english[74] = "q";
        english[75] = "r";
        english[76] = "s";
        english[77] = "t";
        english[95] = "u";
        english[79] = "v";
        english[80] = "w";
        english[81] = "x";
        english[82] = "y";
        english[83] = "z";

        english[84] = "A";
        english[85] = "D";
        english[86] = "E";
        english[87] = "H";
        english[88] = "I";
        english[89] = "L";
        english[90] = "M";
        english[91] = "N";
        english[92] = "O";
        english[93] = "R";
        english[94] = "T";

        english[78] = "U";

        english[96] = "്അ";
        english[97] = "്ആ";
        english[98] = "്ഇ";
        english[99] = "്ഈ";
        english[100] = "്ഉ";
        english[101] = "്ഊ";
        english[102] = "്ഋ";
        english[103] = "്എ";
        english[104] = "്ഏ";
        english[105] = "്ഐ";
        english[106] = "്ഒ";
        english[107] = "്ഓ";
        english[108] = "്ഔ";

        malayalam[0] = " ഐ";
        malayalam[1] = " ആ";
        malayalam[2] = " ആ";
        malayalam[3] = " അ";
        malayalam[4] = " ഈ";
        malayalam[5] = " ഈ";
        malayalam[6] = " ഇ";
        malayalam[7] = " ഊ";
        malayalam[8] = " ഊ";
        malayalam[9] = " ഊ";
        malayalam[10] = " ഉ";
        malayalam[11] = "ഋ";
        malayalam[12] = " എ";
        malayalam[13] = " ഏ";
        malayalam[16] = " ഒ";
        malayalam[17] = " ഓ";
        malayalam[14] = " ഔ";
        malayalam[15] = " ഔ";
        malayalam[18] = "ഔ";


        malayalam[19] = "ഐ";
        malayalam[20] = "ഊ";
        malayalam[21] = "\u0d43";
        malayalam[22] = "ഖ്";
        malayalam[23] = "ഘ്";
        malayalam[24] = "ങ്";
        malayalam[25] = "ച്";
        malayalam[26] = "ഛ്";
        malayalam[27] = "ഝ്";
        malayalam[28] = "ഞ്";
        malayalam[29] = "ഢ്";
        malayalam[30] = "ത്";
        malayalam[31] = "ഥ്";
        malayalam[32] = "ധ്";
        malayalam[33] = "ഭ്";
        malayalam[34] = "ശ്";
        malayalam[35] = "ഷ്";
        malayalam[36] = "ഴ്";
        malayalam[37] = "ഴ്";
        malayalam[38] = "bb";
        malayalam[39] = "cc";
        malayalam[40] = "f";
        malayalam[41] = "gg";
        malayalam[42] = "jj";
        malayalam[43] = "kk";
        malayalam[44] = "pp";
        malayalam[45] = "q";
        malayalam[46] = "ss";

        malayalam[47] = "vv";
        malayalam[48] = "ww";
        malayalam[49] = "x";
        malayalam[50] = "yy";
        malayalam[51] = "zz";
        // The joiner after the virama asks the renderer for the chillu form of the consonant.
        malayalam[52] = "\u0d23\u0d4d\u200d";
        malayalam[53] = "\u0d28\u0d4d\u200d";
        malayalam[54] = "\u0d30\u0d4d\u200d";
        malayalam[55] = "\u0d30\u0d4d\u200d";
        malayalam[56] = "\u0d32\u0d4d\u200d";
        malayalam[57] = "\u0d33\u0d4d\u200d";

        malayalam[58] = "അ";
        malayalam[59] = "ബ്";
        malayalam[60] = "ക്";
        malayalam[61] = "ദ്";
        malayalam[62] = "എ";
        malayalam[63] = "ഫ്";
        malayalam[64] = "ഗ്";
        malayalam[65] = "ഹ്";
        malayalam[66] = "ഇ";
        malayalam[67] = "ജ്";
        malayalam[68] = "ക്";
        malayalam[69] = "ല്";
        malayalam[70] = "മ്";
        malayalam[71] = "ന്";
        malayalam[72] = "ഒ";
        malayalam[73] = "പ്";
        malayalam[74] = "ക്യ്";
        malayalam[75] = "ര്";
        malayalam[76] = "സ്";
        malayalam[77] = "ട്";
        malayalam[79] = "വ്";
        malayalam[80] = "വ്";
        malayalam[81] = "ക്സ്";
        malayalam[82] = "യ്";
        malayalam[83] = "സ്";

        malayalam[84] = "ആ";
        malayalam[85] = "ഡ്";
        malayalam[86] = "ഏ";
        malayalam[87] = "ഃ";
        malayalam[88] = "ഈ";
        malayalam[89] = "ള്";
        malayalam[90] = "ം";
        malayalam[91] = "ണ്";
        malayalam[92] = "ഓ";
        malayalam[93] = "\u0d31\u0d4d";
        malayalam[94] = "ഠ്";
        malayalam[78] = "ഊ";
    }

    /**
     * Starts the MIDlet.
     */
    public void startMIDlet() {
        if (display == null) {
            display = Display.getDisplay(this);
        }
        display.setCurrent(form);
    }

    /**
     * Performs an action assigned to the resumed MIDlet. This is called when
     * the MIDlet is started again after a pause.
     */
    public void resumeMIDlet() {
    }

    /**
     * Switches the display to the next displayable, showing the alert first if one is given.
     * The <code>display</code> instance is obtained from the <code>getDisplay</code>
     * method.
     */
    public void switchDisplayable(Alert alert, Displayable nextDisplayable) {
        Display display = getDisplay();
        if (alert == null) {
            display.setCurrent(nextDisplayable);
        } else {
            display.setCurrent(alert, nextDisplayable);
        }
    }

    /**
     * Returns an initiliazed instance of form component.
     * @return the initialized component instance
     */
    public Form getForm() {
        if (form == null) {
            form = new Form("Type in Malayalam using English Letters", new Item[]{
                        getStringItem(), getTextField(), getTextField1()
                    });
            form.setTicker(getTicker());
            form.addCommand(getHelpCommand());
            form.addCommand(getExitCommand());
            form.setCommandListener(this);
            form.setItemStateListener(this);
        }
        return form;
    }

    /**
     * Returns an initiliazed instance of textField component.
     * @return the initialized component instance
     */
    public TextField getTextField() {
        if (textField == null) {
            textField = new TextField("English", null, 3000, TextField.ANY);
            // A width of -1 leaves the width unlocked; only the height is fixed at 50.
            textField.setPreferredSize(-1, 50);
        }
        return textField;
    }

    /**
     * Returns an initiliazed instance of textField1 component.
     * @return the initialized component instance
     */
    public TextField getTextField1() {
        if (textField1 == null) {
            // The output is allowed more room than the input, because one letter can expand to
            // several characters. For example, "k" becomes two.
            textField1 = new TextField("Malayalam", null, 4000, TextField.ANY);
            textField1.setPreferredSize(-1, 50);
        }
        return textField1;
    }

    /**
     * Returns an initiliazed instance of ticker component.
     * @return the initialized component instance
     */
    public Ticker getTicker() {
        if (ticker == null) {
            ticker = new Ticker("Ezhuthani Micro Edition");
        }
        return ticker;
    }

    /**
     * Returns an initiliazed instance of stringItem component.
     * @return the initialized component instance
     */
    public StringItem getStringItem() {
        if (stringItem == null) {
            stringItem = new StringItem("", null);
        }
        return stringItem;
    }

    /**
     * Returns an initiliazed instance of form1 component.
     * @return the initialized component instance
     */
    public Form getForm1() {
        if (form1 == null) {
            form1 = new Form("എഴുത്താണി - ലിപി", new Item[]{
                        getStringItem1()
                    });
            form1.addCommand(getBackCommand());
            form1.setCommandListener(this);
        }
        return form1;
    }

    /**
     * Returns an initiliazed instance of stringItem1 component.
     * @return the initialized component instance
     */
    public StringItem getStringItem1() {
        if (stringItem1 == null) {
            stringItem1 = new StringItem("", "Created by Alex Morgan\nhttp://app.example\nGive your feedbacks : feedback@mail.example\n_______________________\n\nഅ - a\nആ - A or aa\nഇ - i\nഈ - ii or ee\nഉ - u\nഊ - uu or oo\nഋ - HRI\nഎ - e\nഏ - E\nഐ - ai\nഒ - o\nഓ - O\nഔ - ow\nഅം - aM\nഅഃ - aH\nക - ka\nഖ - kha\nഗ - ga\nഘ - gha\nങ  - Nga\nച -  cha\nഛ - Cha\nജ - ja\nഝ - jha\nഞ - nja\nട - ta\nഠ - Ta\nഡ - Da\nഢ - Dha\nണ - Na\nത - tha\nഥ - Tha\nദ - da\nധ - dha\nന - na\nപ - pa\nഫ - fa\nബ - ba\nഭ - bha\nമ - ma\nയ - ya\nര - ra\nല - la\nവ - va\nശ - sha\nഷ - Sha\nസ - sa\nഹ - ha\nള - La\nഴ - zha\nറ - Ra\n\u0d28\u0d4d\u200d - n~\n\u0d30\u0d4d\u200d - r~\n\u0d32\u0d4d\u200d - l~\n\u0d33\u0d4d\u200d - L~\n\u0d23\u0d4d\u200d - N~\nന്റ - ന്+റ\nറ്റ - റ്+റ\nഞ്ച - ഞ്+ച\nണ്ട - ണ്+ട\nങ്ക - ങ്+ക\nമ്പ - മ്+പ\n", Item.PLAIN);
        }
        return stringItem1;
    }

    /**
     * Called by the system to indicate a command has been invoked on a particular displayable.
     * @param command the <code>Command</code> activated
     * @param displayable the <code>Displayable</code> the command was activated on
     */
    public void commandAction(Command command, Displayable displayable) {
        // Commands are compared by identity with the lazily created instances, so each must come
        // from its getter.
        if (displayable == form) {
            if (command == exitCommand) {
                exitMIDlet();
            } else if (command == helpCommand) {
                switchDisplayable(null, getForm1());
            }
        } else if (displayable == form1) {
            if (command == backCommand) {
                switchDisplayable(null, getForm());
            }
        }
    }

    /**
     * Returns an initiliazed instance of helpCommand component.
     * @return the initialized component instance
     */
    public Command getHelpCommand() {
        if (helpCommand == null) {
            helpCommand = new Command("Help", Command.HELP, 0);
        }
        return helpCommand;
    }

    /**
     * Returns an initiliazed instance of backCommand component.
     * @return the initialized component instance
     */
    public Command getBackCommand() {
        if (backCommand == null) {
            backCommand = new Command("Back", Command.BACK, 0);
        }
        return backCommand;
    }

    /**
     * Returns an initiliazed instance of exitCommand component.
     * @return the initialized component instance
     */
    public Command getExitCommand() {
        if (exitCommand == null) {
            exitCommand = new Command("Exit", Command.EXIT, 0);
        }
        return exitCommand;
    }

    /**
     * Returns a display instance.
     * @return the display instance.
     */
    public Display getDisplay() {
        return Display.getDisplay(this);
    }

    /**
     * Exits MIDlet.
     */
    public void exitMIDlet() {
        switchDisplayable(null, null);
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * Called when MIDlet is started.
     * Checks whether the MIDlet have been already started and initialize/starts or resumes the MIDlet.
     */
    public void startApp() {
        // Tables and screens are built only on the first start; a resume after pauseApp keeps them
        // as they are.
        if (midletPaused) {
            resumeMIDlet();
        } else {
            initialize();
            startMIDlet();
        }
        midletPaused = false;
    }

    /**
     * Called when MIDlet is paused.
     */
    public void pauseApp() {
        midletPaused = true;
    }

    /**
     * Called to signal the MIDlet to terminate.
     * @param unconditional if true, then the MIDlet has to be unconditionally terminated and all resources has to be released.
     */
    public void destroyApp(boolean unconditional) {
    }
    private Display display = null;

    /**
     * Called by the system when an item has been changed; converts the English text
     * and previews the word under the caret.
     * @param item the <code>Item</code> that has been mutated
     */
    public void itemStateChanged(Item item) {
        if (item.equals(getTextField())) {
            // The whole text is reconverted on every edit, so cost grows with text length times
            // roughly a hundred passes.
            textField1.setString(decodeText(textField.getString()));
            try {
                // The word under the caret runs from just after the last space before the caret
                // to the next space.
                int end = textField.getString().indexOf(' ', textField.getCaretPosition());
                int st = textField.getString().lastIndexOf(' ', textField.getCaretPosition() - 1);
                // When there is no space before the caret, -1 becomes 0, the start of the text.
                st = st + 1;
                st = Math.max(st, 0);
                // no space after the caret: the word runs to the end of the text
                end = end < 0 ? textField.size() : end;
                String t = textField.getString().substring(st, end);
                stringItem.setText(decodeText(t));
            } catch (Exception e) {
            }

        }
    }

    public String decodeText(String x) {
        // These run before the table because " e" (12) would otherwise catch " ee" first and give
        // " എe".
        x = replaceAll(x, " ii", " ഈ");
        x = replaceAll(x, " ee", " ഈ");

        // Tables are applied in index order, so longer spellings must sit at lower indexes than
        // their prefixes: "kh" (22) runs before "k" (68), otherwise "kha" would become ക്ഹ് plus a
        // vowel. Indexes 0..94 are all filled; a null entry would throw inside replaceAll.
        for (int i = 0; i <= 46; i++) {
            x = replaceAll(x, english[i], malayalam[i]);
        }
        // The doubled vowels must be replaced after the space-prefixed forms and before the single
        // "a", "i" and "e" entries at 58, 66 and 62 and the single "u" at the end.
        x = replaceAll(x, "aa", "ആ");
        x = replaceAll(x, "ii", "ഈ");
        x = replaceAll(x, "ee", "ഈ");
        x = replaceAll(x, "uu", "ഊ");

        for (int i = 47; i <= 69; i++) {
            x = replaceAll(x, english[i], malayalam[i]);
        }

        // "nt" is rewritten so that "n" and "R" turn into ന് and റ്. For example, "nta" becomes
        // "ntഅ" after the previous loop, then "nRഅ", then "ന്റ്അ", and the virama pass leaves ന്റ.
        x = replaceAll(x, "nt", "nR");
        for (int i = 70; i <= 94; i++) {
            x = replaceAll(x, english[i], malayalam[i]);
        }
        x = replaceAll(x, "u", "ഉ");

        // turn virama + independent vowel into the matching vowel sign
        x = replaceAll(x, "\u0D4D\u0d57","\u0d57");
         // Virama plus അ is dropped entirely, which leaves the consonant with its inherent vowel.
         // For example, ക്അ becomes ക.
         x = replaceAll(x, "\u0D4D\u0D05", "");
        x = replaceAll(x, "\u0D4D\u0D06", "\u0D3E");
        x = replaceAll(x, "\u0D4D\u0D07", "\u0D3F");
        x = replaceAll(x, "\u0D4D\u0D08", "\u0D40");
        x = replaceAll(x, "\u0D4D\u0D09", "\u0D41");
        x = replaceAll(x, "\u0D4D\u0D0A", "\u0D42");
        x = replaceAll(x, "\u0D4D\u0D0B", "\u0D43");
        x = replaceAll(x, "\u0D4D\u0D0E", "\u0D46");
        x = replaceAll(x, "\u0D4D\u0D0F", "\u0D47");
        x = replaceAll(x, "\u0D4D\u0D10", "\u0D48");
        x = replaceAll(x, "\u0D4D\u0D12", "\u0D4A");
        x = replaceAll(x, "\u0D4D\u0D13", "\u0D4B");
        x = replaceAll(x, "\u0D4D\u0D14", "\u0D57");



        return x;
    }

    /**
     * Matches are found left to right, do not overlap, and are never rescanned. For example, "aaa"
     * with "aa" gives "ആa". The search string must not be empty, because startPos would then never
     * advance.
     */
    public static String replaceAll(String _text, String _searchStr, String _replacementStr) {
        // String buffer to store the result
        StringBuffer sb = new StringBuffer();

        // Search for the first occurrence
        int searchStringPos = _text.indexOf(_searchStr);
        int startPos = 0;
        int searchStringLength = _searchStr.length();

        // Copy text up to each occurrence and append the replacement
        while (searchStringPos != -1) {
            sb.append(_text.substring(startPos, searchStringPos)).append(_replacementStr);
            startPos = searchStringPos + searchStringLength;
            searchStringPos = _text.indexOf(_searchStr, startPos);
        }

        // Append the rest of the text
        sb.append(_text.substring(startPos, _text.length()));

        return sb.toString();
    }
}
