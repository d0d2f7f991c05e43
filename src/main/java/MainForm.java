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

    String[] ent = new String[120];
    String[] mnr = new String[120];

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
        // Each ent[i] is rewritten to mnr[i] by decodeText; both arrays must stay index-aligned.
        // Entries with a leading space match only at a word start after a space and keep the vowel
        // independent.
        ent[0] = " ai";
        ent[1] = " aa";
        ent[2] = " A";
        ent[3] = " a";
        ent[4] = " ii";
        ent[5] = " I";
        ent[6] = " i";
        ent[7] = " oo";
        ent[8] = " U";
        ent[9] = " uu";
        ent[10] = " u";
        ent[11] = "HRI";
        ent[12] = " e";
        ent[13] = " E";
        ent[16] = " o";
        ent[17] = " O";
        ent[14] = " ow";
        ent[15] = " Ow";
        ent[18] = "ow";

        ent[19] = "ai";
        ent[20] = "oo";
        ent[21] = "hri";
        ent[22] = "kh";
        ent[23] = "gh";
        ent[24] = "Ng";
        ent[25] = "ch";
        ent[26] = "Ch";
        ent[27] = "jh";
        ent[28] = "nj";
        ent[29] = "Dh";
        ent[30] = "th";
        ent[31] = "Th";
        ent[32] = "dh";
        ent[33] = "bh";
        ent[34] = "sh";
        ent[35] = "Sh";
        ent[36] = "zh";
        ent[37] = "Zh";
        ent[38] = "B";
        ent[39] = "C";
        ent[40] = "F";
        ent[41] = "G";
        ent[42] = "J";
        ent[43] = "K";
        ent[44] = "P";
        ent[45] = "Q";
        ent[46] = "S";

        ent[47] = "V";
        ent[48] = "W";
        ent[49] = "X";
        ent[50] = "Y";
        ent[51] = "Z";
        ent[52] = "N~";
        ent[53] = "n~";
        ent[54] = "r~";
        ent[55] = "R~";
        ent[56] = "l~";
        ent[57] = "L~";

        ent[58] = "a";
        ent[59] = "b";
        ent[60] = "c";
        ent[61] = "d";
        ent[62] = "e";
        ent[63] = "f";
        ent[64] = "g";
        ent[65] = "h";
        ent[66] = "i";
        ent[67] = "j";
        ent[68] = "k";
        ent[69] = "l";
        ent[70] = "m";
        ent[71] = "n";
        ent[72] = "o";
        ent[73] = "p";
        ent[74] = "q";
        ent[75] = "r";
        ent[76] = "s";
        ent[77] = "t";
        ent[95] = "u";
        ent[79] = "v";
        ent[80] = "w";
        ent[81] = "x";
        ent[82] = "y";
        ent[83] = "z";

        ent[84] = "A";
        ent[85] = "D";
        ent[86] = "E";
        ent[87] = "H";
        ent[88] = "I";
        ent[89] = "L";
        ent[90] = "M";
        ent[91] = "N";
        ent[92] = "O";
        ent[93] = "R";
        ent[94] = "T";

        ent[78] = "U";

        ent[96] = "്അ";
        ent[97] = "്ആ";
        ent[98] = "്ഇ";
        ent[99] = "്ഈ";
        ent[100] = "്ഉ";
        ent[101] = "്ഊ";
        ent[102] = "്ഋ";
        ent[103] = "്എ";
        ent[104] = "്ഏ";
        ent[105] = "്ഐ";
        ent[106] = "്ഒ";
        ent[107] = "്ഓ";
        ent[108] = "്ഔ";

        mnr[0] = " ഐ";
        mnr[1] = " ആ";
        mnr[2] = " ആ";
        mnr[3] = " അ";
        mnr[4] = " ഈ";
        mnr[5] = " ഈ";
        mnr[6] = " ഇ";
        mnr[7] = " ഊ";
        mnr[8] = " ഊ";
        mnr[9] = " ഊ";
        mnr[10] = " ഉ";
        mnr[11] = "ഋ";
        mnr[12] = " എ";
        mnr[13] = " ഏ";
        mnr[16] = " ഒ";
        mnr[17] = " ഓ";
        mnr[14] = " ഔ";
        mnr[15] = " ഔ";
        mnr[18] = "ഔ";


        mnr[19] = "ഐ";
        mnr[20] = "ഊ";
        mnr[21] = "\u0d43";
        mnr[22] = "ഖ്";
        mnr[23] = "ഘ്";
        mnr[24] = "ങ്";
        mnr[25] = "ച്";
        mnr[26] = "ഛ്";
        mnr[27] = "ഝ്";
        mnr[28] = "ഞ്";
        mnr[29] = "ഢ്";
        mnr[30] = "ത്";
        mnr[31] = "ഥ്";
        mnr[32] = "ധ്";
        mnr[33] = "ഭ്";
        mnr[34] = "ശ്";
        mnr[35] = "ഷ്";
        mnr[36] = "ഴ്";
        mnr[37] = "ഴ്";
        mnr[38] = "bb";
        mnr[39] = "cc";
        mnr[40] = "f";
        mnr[41] = "gg";
        mnr[42] = "jj";
        mnr[43] = "kk";
        mnr[44] = "pp";
        mnr[45] = "q";
        mnr[46] = "ss";

        mnr[47] = "vv";
        mnr[48] = "ww";
        mnr[49] = "x";
        mnr[50] = "yy";
        mnr[51] = "zz";
        // The joiner after the virama asks the renderer for the chillu form of the consonant.
        mnr[52] = "\u0d23\u0d4d\u200d";
        mnr[53] = "\u0d28\u0d4d\u200d";
        mnr[54] = "\u0d30\u0d4d\u200d";
        mnr[55] = "\u0d30\u0d4d\u200d";
        mnr[56] = "\u0d32\u0d4d\u200d";
        mnr[57] = "\u0d33\u0d4d\u200d";

        mnr[58] = "അ";
        mnr[59] = "ബ്";
        mnr[60] = "ക്";
        mnr[61] = "ദ്";
        mnr[62] = "എ";
        mnr[63] = "ഫ്";
        mnr[64] = "ഗ്";
        mnr[65] = "ഹ്";
        mnr[66] = "ഇ";
        mnr[67] = "ജ്";
        mnr[68] = "ക്";
        mnr[69] = "ല്";
        mnr[70] = "മ്";
        mnr[71] = "ന്";
        mnr[72] = "ഒ";
        mnr[73] = "പ്";
        mnr[74] = "ക്യ്";
        mnr[75] = "ര്";
        mnr[76] = "സ്";
        mnr[77] = "ട്";
        mnr[79] = "വ്";
        mnr[80] = "വ്";
        mnr[81] = "ക്സ്";
        mnr[82] = "യ്";
        mnr[83] = "സ്";

        mnr[84] = "ആ";
        mnr[85] = "ഡ്";
        mnr[86] = "ഏ";
        mnr[87] = "ഃ";
        mnr[88] = "ഈ";
        mnr[89] = "ള്";
        mnr[90] = "ം";
        mnr[91] = "ണ്";
        mnr[92] = "ഓ";
        mnr[93] = "\u0d31\u0d4d";
        mnr[94] = "ഠ്";
        mnr[78] = "ഊ";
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
                String t = new String();
                // The word under the caret runs from just after the last space before the caret
                // to the next space.
                int end = textField.getString().indexOf(' ', textField.getCaretPosition());
                int st = textField.getString().lastIndexOf(' ', textField.getCaretPosition() - 1);
                // When there is no space before the caret, -1 becomes 0, the start of the text.
                st = st + 1;
                st = Math.max(st, 0);
                // no space after the caret: the word runs to the end of the text
                end = end < 0 ? textField.size() : end;
                t = textField.getString().substring(st, end);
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
            x = replaceAll(x, ent[i], mnr[i]);
        }
        // The doubled vowels must be replaced after the space-prefixed forms and before the single
        // "a", "i" and "e" entries at 58, 66 and 62 and the single "u" at the end.
        x = replaceAll(x, "aa", "ആ");
        x = replaceAll(x, "ii", "ഈ");
        x = replaceAll(x, "ee", "ഈ");
        x = replaceAll(x, "uu", "ഊ");

        for (int i = 47; i <= 69; i++) {
            x = replaceAll(x, ent[i], mnr[i]);
        }

        // "nt" is rewritten so that "n" and "R" turn into ന് and റ്. For example, "nta" becomes
        // "ntഅ" after the previous loop, then "nRഅ", then "ന്റ്അ", and the virama pass leaves ന്റ.
        x = replaceAll(x, "nt", "nR");
        for (int i = 70; i <= 94; i++) {
            x = replaceAll(x, ent[i], mnr[i]);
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
