/*
 * Shows a Swing window for picking a solution PDF by chapter, exercise letter and question number,
 * then copies the matching bundled PDF next to the running code and opens it in the desktop
 * viewer. The constructor runs init, which builds the fields, the button and the links; getFiles
 * then turns the fixed names list into chapter codes, and addlist shows those codes as labels. The
 * button joins the paper prefix, chapter code, lowercased letter and number into a file name, and
 * open copies that file only if the name appears in names. Extracted files are recorded in
 * pdfFiles and deleted when the window is closed.
 */
package m2;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.MaskFormatter;

public class M2 extends JFrame {

    // directory containing the running code source; extracted PDFs are written here
    String path = URLDecoder.decode((getClass().getProtectionDomain().getCodeSource().
            getLocation().getPath()), "utf-8").
            substring(0, URLDecoder.decode((getClass().getProtectionDomain().getCodeSource().
            getLocation().getPath()), "utf-8").lastIndexOf('/') + 1);
    /**
     * This holds one slot per successful call to open, in order. num is the next free slot, and
     * windowClosing walks slots 0..num-1. The array starts with 621 entries and doubles when full.
     */
    File[] pdfFiles = new File[621];
    /**
     * Count of recorded files and the index of the next free slot in pdfFiles. open advances it
     * only after the copy and the viewer call have returned, so an exception on the way leaves it
     * unchanged.
     */
    int num = 0;
    /**
     * These are chapter codes as strings: "1".."13" for chapters, and "21".."24" for review
     * exercises and the practice paper. Their order must match chapterLabels and the list rows,
     * because the button maps the selected index back through this list.
     */
    ArrayList chapters = new ArrayList();
    /**
     * Its rows are chapterLabels in the same order as chapters, and the button reads its selected
     * index to pick a chapter code.
     */
    JList list;
    /**
     * Exercise letter, created in addtxtfields as a one-character masked field. It is forced to
     * "A" and hidden while a review or practice row is selected.
     */
    JTextField ex;
    /**
     * Question number text, appended unchanged to the file name. Its document carries the
     * NumericDocumentFilter set in addtxtfields.
     */
    JTextField nu;
    /**
     * Display text parallel to chapters, filled by editChapterLabels. A code with no matching
     * label leaves its slot null.
     */
    Object[] chapterLabels;
    /**
     * The chapter segment starting with "mex" that getFiles found, which stands behind code 24. It
     * stays null if no name has such a segment, and a later such name overwrites an earlier one.
     */
    String MEX;
    /**
     * Known PDF names in the form paper_chapter_letter_number.pdf. open refuses any name not in
     * this list, and getFiles derives paperName and chapters from it.
     */
    ArrayList names = new ArrayList();

    JLabel exLabel=new JLabel("Ex name  :");
    JLabel nuLabel=new JLabel("Q  number:");
    /**
     * The text before the first underscore of the first name, for example "s4". getFiles sets it;
     * it is used as the file-name prefix and, uppercased, in the title.
     */
    String paperName;

    /**
     * Entries must stay grouped by chapter segment, because getFiles compares each name's code
     * with the previous name's code. The first entry fixes paperName. Order inside a group does
     * not matter, because lookups use contains.
     */
    public void declareNames(){
        names.add("s4_1_a_1.pdf");
        names.add("s4_1_a_2.pdf");
        names.add("s4_1_a_3.pdf");
        names.add("s4_1_a_4.pdf");
        names.add("s4_1_a_5.pdf");
        names.add("s4_1_a_6.pdf");
        names.add("s4_1_b_1.pdf");
        names.add("s4_1_b_2.pdf");
        names.add("s4_1_b_3.pdf");
        names.add("s4_1_b_4.pdf");
        names.add("s4_1_b_5.pdf");
        names.add("s4_1_c_1.pdf");
        names.add("s4_1_c_2.pdf");
        names.add("s4_1_c_3.pdf");
        names.add("s4_1_c_4.pdf");
        names.add("s4_1_c_5.pdf");
        names.add("s4_1_c_6.pdf");
        names.add("s4_1_d_1.pdf");
        names.add("s4_1_d_2.pdf");
        names.add("s4_1_d_3.pdf");
        names.add("s4_1_d_4.pdf");
        names.add("s4_1_e_1.pdf");
        names.add("s4_1_e_2.pdf");
        names.add("s4_1_e_3.pdf");
        names.add("s4_1_e_4.pdf");
        names.add("s4_1_e_5.pdf");
        names.add("s4_1_e_6.pdf");
        names.add("s4_1_e_7.pdf");
        names.add("s4_1_f_1.pdf");
        names.add("s4_1_f_2.pdf");
        names.add("s4_1_f_3.pdf");
        names.add("s4_1_f_4.pdf");
        names.add("s4_1_f_5.pdf");
        names.add("s4_1_f_6.pdf");
        names.add("s4_1_g_1.pdf");
        names.add("s4_1_g_10.pdf");
        names.add("s4_1_g_11.pdf");
        names.add("s4_1_g_12.pdf");
        names.add("s4_1_g_13.pdf");
        names.add("s4_1_g_2.pdf");
        names.add("s4_1_g_3.pdf");
        names.add("s4_1_g_4.pdf");
        names.add("s4_1_g_5.pdf");
        names.add("s4_1_g_6.pdf");
        names.add("s4_1_g_7.pdf");
        names.add("s4_1_g_8.pdf");
        names.add("s4_1_g_9.pdf");
        names.add("s4_2_a_1.pdf");
        names.add("s4_2_a_2.pdf");
        names.add("s4_2_a_3.pdf");
        names.add("s4_2_b_1.pdf");
        names.add("s4_2_b_2.pdf");
        names.add("s4_2_b_3.pdf");
        names.add("s4_2_b_4.pdf");
        names.add("s4_2_b_5.pdf");
        names.add("s4_2_b_6.pdf");
        names.add("s4_2_c_1.pdf");
        names.add("s4_2_c_2.pdf");
        names.add("s4_2_c_3.pdf");
        names.add("s4_2_c_4.pdf");
        names.add("s4_2_c_5.pdf");
        names.add("s4_2_c_6.pdf");
        names.add("s4_2_c_7.pdf");
        names.add("s4_2_d_1.pdf");
        names.add("s4_2_d_2.pdf");
        names.add("s4_2_d_3.pdf");
        names.add("s4_2_d_4.pdf");
        names.add("s4_2_d_5.pdf");
        names.add("s4_2_d_6.pdf");
        names.add("s4_2_e_1.pdf");
        names.add("s4_2_e_2.pdf");
        names.add("s4_2_e_3.pdf");
        names.add("s4_2_e_4.pdf");
        names.add("s4_2_e_5.pdf");
        names.add("s4_2_e_6.pdf");
        names.add("s4_2_e_7.pdf");
        names.add("s4_2_f_1.pdf");
        names.add("s4_2_f_10.pdf");
        names.add("s4_2_f_11.pdf");
        names.add("s4_2_f_12.pdf");
        names.add("s4_2_f_13.pdf");
        names.add("s4_2_f_2.pdf");
        names.add("s4_2_f_3.pdf");
        names.add("s4_2_f_4.pdf");
        names.add("s4_2_f_5.pdf");
        names.add("s4_2_f_6.pdf");
        names.add("s4_2_f_7.pdf");
        names.add("s4_2_f_8.pdf");
        names.add("s4_2_f_9.pdf");
        names.add("s4_3_a_1.pdf");
        names.add("s4_3_a_2.pdf");
        names.add("s4_3_a_3.pdf");
        names.add("s4_3_a_4.pdf");
        names.add("s4_3_a_5.pdf");
        names.add("s4_3_a_6.pdf");
        names.add("s4_3_a_7.pdf");
        names.add("s4_3_a_8.pdf");
        names.add("s4_3_a_9.pdf");
        names.add("s4_3_b_1.pdf");
        names.add("s4_3_b_2.pdf");
        names.add("s4_3_b_3.pdf");
        names.add("s4_3_b_4.pdf");
        names.add("s4_3_b_5.pdf");
        names.add("s4_3_b_6.pdf");
        names.add("s4_3_b_7.pdf");
        names.add("s4_3_c_1.pdf");
        names.add("s4_3_c_2.pdf");
        names.add("s4_3_c_3.pdf");
        names.add("s4_3_c_4.pdf");
        names.add("s4_3_d_1.pdf");
        names.add("s4_3_d_2.pdf");
        names.add("s4_3_d_3.pdf");
        names.add("s4_3_d_4.pdf");
        names.add("s4_3_d_5.pdf");
        names.add("s4_3_e_1.pdf");
        names.add("s4_3_e_2.pdf");
        names.add("s4_3_e_3.pdf");
        names.add("s4_3_e_4.pdf");
        names.add("s4_3_e_5.pdf");
        names.add("s4_3_e_6.pdf");
        names.add("s4_3_e_7.pdf");
        names.add("s4_3_f_1.pdf");
        names.add("s4_3_f_2.pdf");
        names.add("s4_3_f_3.pdf");
        names.add("s4_3_f_4.pdf");
        names.add("s4_3_f_5.pdf");
        names.add("s4_3_f_6.pdf");
        names.add("s4_3_f_7.pdf");
        names.add("s4_3_f_8.pdf");
        names.add("s4_rev1_a_1.pdf");
        names.add("s4_rev1_a_10.pdf");
        names.add("s4_rev1_a_11.pdf");
        names.add("s4_rev1_a_12.pdf");
        names.add("s4_rev1_a_13.pdf");
        names.add("s4_rev1_a_14.pdf");
        names.add("s4_rev1_a_15.pdf");
        names.add("s4_rev1_a_16.pdf");
        names.add("s4_rev1_a_17.pdf");
        names.add("s4_rev1_a_18.pdf");
        names.add("s4_rev1_a_19.pdf");
        names.add("s4_rev1_a_2.pdf");
        names.add("s4_rev1_a_20.pdf");
        names.add("s4_rev1_a_21.pdf");
        names.add("s4_rev1_a_22.pdf");
        names.add("s4_rev1_a_23.pdf");
        names.add("s4_rev1_a_24.pdf");
        names.add("s4_rev1_a_3.pdf");
        names.add("s4_rev1_a_4.pdf");
        names.add("s4_rev1_a_5.pdf");
        names.add("s4_rev1_a_6.pdf");
        names.add("s4_rev1_a_7.pdf");
        names.add("s4_rev1_a_8.pdf");
        names.add("s4_rev1_a_9.pdf");
        names.add("s4_rev2_a_1.pdf");
        names.add("s4_rev2_a_10.pdf");
        names.add("s4_rev2_a_11.pdf");
        names.add("s4_rev2_a_12.pdf");
        names.add("s4_rev2_a_13.pdf");
        names.add("s4_rev2_a_14.pdf");
        names.add("s4_rev2_a_15.pdf");
        names.add("s4_rev2_a_16.pdf");
        names.add("s4_rev2_a_2.pdf");
        names.add("s4_rev2_a_3.pdf");
        names.add("s4_rev2_a_4.pdf");
        names.add("s4_rev2_a_5.pdf");
        names.add("s4_rev2_a_6.pdf");
        names.add("s4_rev2_a_7.pdf");
        names.add("s4_rev2_a_8.pdf");
        names.add("s4_rev2_a_9.pdf");
    }

    /**
     * Final and created along with the frame, so the key listeners in addlist and addtxtfields can
     * call doClick on it even though addtxtfields runs before addBtn.
     */
    final JButton btn = new JButton("Go!");

    public M2() throws InterruptedException, IOException, ParseException {
        // init must come first because it runs getFiles, which sets paperName. Before that,
        // paperName is null and toUpperCase would throw.
        init();
        setTitle(paperName.toUpperCase()
            + " Solution Bank  - Sam Doe"
            + " v3.141592653589793238462643383279502884197169399375105820974944592307816406286208998628034825342117067982148086513282306647093844609550582231725359408128481117450284102701938521105559644622948954930381964428810975665933446128475648233");
    }

    /**
     * Only constructs the frame. The process ends through the System.exit call in the window
     * listener added by init.
     */
    public static void main(String[] args) throws IOException, InterruptedException, ParseException {
        new M2();
    }

    /**
     * editChapterLabels must run before the JList is built, because the list shows chapterLabels.
     * It relies on getFiles having already filled chapters.
     */
    public void addlist() {
        editChapterLabels();
        list = new JList(chapterLabels);
        list.setVisible(true);
        // Starting on row 0 gives the button a valid index before the user picks anything.
        list.setSelectedIndex(0);
        // The selected index always names exactly one chapter.
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The height grows by 19 pixels per row, so the five chapters built from these names give
        // a list 95 pixels tall. Under the null layout, these bounds are the only sizing the list
        // gets.
        list.setBounds(10, 10, 120, 19 * chapters.size());

        list.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // The label text, not the code, decides the case, so this relies on
                // editChapterLabels naming review and practice rows with these prefixes.
                String tmp = list.getSelectedValue().toString();

                // review exercises and practice papers have no exercise letter
                if (!tmp.startsWith("Review") && !tmp.startsWith("Practice")) {
                    ex.setVisible(true);
                    exLabel.setVisible(true);
                } else {
                    // Setting "A" before hiding keeps the built name in the a group, for example
                    // s4_rev1_a_12.pdf for Review Exercise 1, question 12.
                    ex.setText("A");
                    ex.setVisible(false);
                    exLabel.setVisible(false);
                }
            }
        });
        list.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // Enter or Space on the list acts like pressing Go!.
                if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
                    btn.doClick();
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });

        add(list);

    }

    /**
     * Refuses a name not found in names by showing a dialog and returning. Otherwise it copies the
     * resource pdfs/<name>, which resolves relative to this class's package, to path. path is the
     * decoded code-source location cut after its last slash: the jar's folder, or the classes
     * folder itself. The copy is recorded in pdfFiles and handed to the desktop viewer. Copy or
     * open failures propagate as IOException to the button handler.
     */
    public void open(String filename) throws FileNotFoundException, IOException {
        if (!names.contains(filename)) {
            JOptionPane.showMessageDialog(null, "doesn't exist\nIf it is there in the text book please email me so I can include it contact@mail.example");
            return;
        }
        System.out.println(filename);


        // copy the bundled PDF next to the program so the desktop viewer can open it
        try (InputStream is = getClass().getResourceAsStream("pdfs/" + filename);
                OutputStream os = new FileOutputStream(path + filename)) {

            // Copies in 4096-byte chunks. read returns -1 at the end of the stream, which stops
            // the loop.
            byte[] buffer = new byte[4096];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        }

        // Doubles the capacity when every slot is used, for example from 621 to 1242, so num is a
        // valid index for the store below.
        if (num == pdfFiles.length) {
            pdfFiles = Arrays.copyOf(pdfFiles, num * 2);
        }
        pdfFiles[num] = new File(path + filename);

        // When the file is absent or the desktop API is unsupported, opening is skipped without a
        // message, but the slot is still counted, so windowClosing visits it.
        if (pdfFiles[num].exists()) {
            if (Desktop.isDesktopSupported()) {
                Desktop.getDesktop().open(pdfFiles[num]);
            }
        }

        num++;
    }

    public void addBtn() {
        // Absolute position, which the null layout set in init requires.
        btn.setBounds(170, 110, 100, 50);
        btn.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // Enter triggers it as in the list and the fields; Space is the button's own key.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    btn.doClick();
                }

            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
        // Builds the file name from the current state of the list and both fields, then hands it
        // to open.
        btn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {


                // The list index selects from chapters, which works because chapterLabels was built
                // from chapters in the same order.
                String chName = chapters.get(list.getSelectedIndex()).toString();

                // Lowercased because the stored names use lowercase letters while the mask keeps
                // the field uppercase, so "B" becomes "b".
                String exChar = ex.getText().toLowerCase();

                // Reverses the numeric codes assigned by getFiles: 21, 22 and 23 become rev1, rev2
                // and rev3. So Chapter 2, letter B, question 3 gives s4_2_b_3.pdf, while Review
                // Exercise 2, question 5 gives s4_rev2_a_5.pdf.
                if (chName.equals("21")) {
                    chName = "rev1";
                }
                if (chName.equals("22")) {
                    chName = "rev2";
                }
                if (chName.equals("23")) {
                    chName = "rev3";
                }

                // Code 24 maps back to the exact mex segment saved in MEX rather than to a fixed
                // string.
                if (chName.equals("24")) {
                    chName = MEX;
                }

                try {
                    open(paperName + "_" + chName + "_" + exChar + "_" + nu.getText() + ".pdf");
                } catch (IOException ex) {
                    JOptionPane.showMessageDialog(null, "couldn't open the solution\n" + ex.getMessage());
                }
            }
        });
        add(btn);
    }

    public void addtxtfields() throws ParseException {

        // Mask "U" admits one letter and maps lowercase to uppercase, so the field holds at most
        // one character.
        ex = new JFormattedTextField(new MaskFormatter("U"));
        ex.setText("A");

        nu = new JTextField();

        ((AbstractDocument) nu.getDocument()).setDocumentFilter(new NumericDocumentFilter());

        ex.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {

                // With the caret before the letter, the key is left to the mask as usual.
                if (ex.getCaretPosition() == 0) {
                    return;
                }
                // With the caret after the letter and that letter selected, typing overwrites the
                // selection, so nothing more is done. getSelectedText returns null when nothing is
                // selected; the resulting exception is swallowed, so control falls through to the
                // clearing step.
                if (ex.getCaretPosition() == 1) {
                    try {
                        if (ex.getSelectedText().length() == 1) {
                            return;
                        }
                    } catch (Exception ex) {
                    }
                }


                // typing a new letter replaces the current one
                if (Character.isLetter(e.getKeyChar())
                        && ex.getText().length() != 0) {

                    // Clearing before the key is applied leaves the typed letter as the new
                    // content, so "A" followed by typing c ends as "C".
                    ex.setText("");

                }

            }

            @Override
            public void keyPressed(KeyEvent e) {
                // Space and Enter also submit from the letter field.
                if (e.getKeyCode() == KeyEvent.VK_SPACE || e.getKeyCode() == KeyEvent.VK_ENTER) {
                    btn.doClick();
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
        nu.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // Submits first, then writes the same text back into the field.
                if (e.getKeyCode() == KeyEvent.VK_SPACE || e.getKeyCode() == KeyEvent.VK_ENTER) {
                    btn.doClick();
                    nu.setText(nu.getText());
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });

        nu.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                // Deferred with invokeLater so the selection is made after the focus event has
                // been handled; typing a new number then replaces the old one.
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        nu.selectAll();

                    }
                });

            }

            @Override
            public void focusLost(FocusEvent e) {
            }
        });

        // Both fields sit at x 250, with their labels at x 170 on the same rows.
        ex.setBounds(250, 10, 30, 20);
        nu.setBounds(250, 50, 30, 20);
        exLabel.setBounds(170, 10, 60, 20);
        nuLabel.setBounds(170, 50, 70, 20);
        add(ex);
        add(nu);
        add(nuLabel);
        add(exLabel);
    }

    public void addLinks() {
        // Each link is an underlined blue HTML label with a hand cursor; LinkListener handles the
        // click.
        JLabel link1 = new JLabel("<html><u>Updates</u></html>");
        link1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // LinkListener receives the address each label should open.
        link1.addMouseListener(new LinkListener("http://updates.example/"));

        link1.setBounds(170, 200, 50, 13);
        link1.setForeground(Color.blue);

        add(link1);

        JLabel link2 = new JLabel("<html><u>Donate :)</u></html>");
        link2.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link2.addMouseListener(new LinkListener("http://donate.example/"));

        link2.setBounds(170, 220, 50, 13);
        link2.setForeground(Color.blue);

        add(link2);

        JLabel link3 = new JLabel("<html><u>procrastinate</u></html>");
        link3.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link3.addMouseListener(new LinkListener("http://games.example/"));

        link3.setBounds(170, 240, 120, 13);
        link3.setForeground(Color.blue);

        add(link3);


        JLabel link4 = new JLabel("<html><u>pdfbank.example</u></html>");
        link4.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link4.addMouseListener(new LinkListener("http://pdfbank.example/"));

        link4.setBounds(170, 260, 120, 13);
        link4.setForeground(Color.blue);

        add(link4);


        JLabel link5 = new JLabel("<html><u>U found me!!</u></html>");
        link5.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link5.addMouseListener(new LinkListener("http://hidden.example/"));

        // x 1100 lies far outside the 350-pixel width set in init, so this label shows only when
        // the window is widened that far.
        link5.setBounds(1100, 140, 120, 13);
        link5.setForeground(Color.blue);

        add(link5);

    }

    public void init() throws IOException, ParseException {

        // With a null layout, the setBounds calls in the add methods are the only placement each
        // component gets.
        setLayout(null);
        setVisible(true);


        addtxtfields();
        addBtn();
        addLinks();

        // getFiles must come before addlist, which labels and sizes the list from chapters.
        getFiles();
        addlist();
        // Focus starts on the list, so Enter or Space there submits at once.
        list.requestFocus();
        setSize(500, 400);

        // This later call overrides the one above, so the frame ends at 350 by 320.
        setSize(350, 320);
        // windowClosing deletes each recorded PDF in slots 0 to num-1 and then exits. Without the
        // exit call, the JFrame default would only hide the window and keep the process alive.
        addWindowListener(new WindowListener() {
            @Override
            public void windowOpened(WindowEvent e) {
            }

            @Override
            public void windowClosing(WindowEvent e) {


                // remove the extracted PDFs before exiting
                for (int i = 0; i < num; i++) {
                    // The exists check skips a slot whose file is no longer there.
                    if (pdfFiles[i].exists()) {
                        pdfFiles[i].delete();
                    }
                }
                System.exit(0);
            }

            @Override
            public void windowClosed(WindowEvent e) {
            }

            @Override
            public void windowIconified(WindowEvent e) {
            }

            @Override
            public void windowDeiconified(WindowEvent e) {
            }

            @Override
            public void windowActivated(WindowEvent e) {
            }

            @Override
            public void windowDeactivated(WindowEvent e) {
            }
        });
    }

    /**
     * Maps each code in chapters to display text at the same index: 1 to 13 become "Chapter n", 21
     * to 23 become "Review Exercise n", and 24 becomes "Practice Paper". Any other code gets no
     * label and its slot stays null. The Review and Practice prefixes are what the list's
     * selection listener tests.
     */
    public void editChapterLabels() {

        chapterLabels = new Object[chapters.size()];

        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).toString().equals("1")) {
                chapterLabels[i] = "Chapter 1";
            }
            if (chapters.get(i).toString().equals("2")) {
                chapterLabels[i] = "Chapter 2";
            }
            if (chapters.get(i).toString().equals("3")) {
                chapterLabels[i] = "Chapter 3";
            }
            if (chapters.get(i).toString().equals("4")) {
                chapterLabels[i] = "Chapter 4";
            }
            if (chapters.get(i).toString().equals("5")) {
                chapterLabels[i] = "Chapter 5";
            }
            if (chapters.get(i).toString().equals("6")) {
                chapterLabels[i] = "Chapter 6";
            }
            if (chapters.get(i).toString().equals("7")) {
                chapterLabels[i] = "Chapter 7";
            }
            if (chapters.get(i).toString().equals("8")) {
                chapterLabels[i] = "Chapter 8";
            }
            if (chapters.get(i).toString().equals("9")) {
                chapterLabels[i] = "Chapter 9";
            }
            if (chapters.get(i).toString().equals("10")) {
                chapterLabels[i] = "Chapter 10";
            }
            if (chapters.get(i).toString().equals("11")) {
                chapterLabels[i] = "Chapter 11";
            }
            if (chapters.get(i).toString().equals("12")) {
                chapterLabels[i] = "Chapter 12";
            }
            if (chapters.get(i).toString().equals("13")) {
                chapterLabels[i] = "Chapter 13";
            }
            if (chapters.get(i).toString().equals("21")) {
                chapterLabels[i] = "Review Exercise 1";
            }
            if (chapters.get(i).toString().equals("22")) {
                chapterLabels[i] = "Review Exercise 2";
            }
            if (chapters.get(i).toString().equals("23")) {
                chapterLabels[i] = "Review Exercise 3";
            }
            if (chapters.get(i).toString().equals("24")) {
                chapterLabels[i] = "Practice Paper";
            }
        }
    }

    /**
     * Fills names, takes paperName from the first name, then turns each name's second
     * underscore-separated segment into a chapter code. For example, s4_3_b_7.pdf gives "3", and
     * s4_rev1_a_10.pdf gives "rev1", which becomes "21".
     */
    public void getFiles() throws IOException {

        declareNames();

        paperName = names.get(0).toString().substring(0, names.get(0).toString().indexOf('_'));
        String lastChapterAdded = null;
        String ch;

        for (int i = 0; i < names.size(); i++) {

            // Takes the text between the first and second underscores.
            ch = (names.get(i).toString().substring(names.get(i).toString().indexOf('_') + 1)).substring(0, names.get(i).toString().substring(names.get(i).toString().indexOf('_') + 1).indexOf('_'));

            // review exercises and practice papers are stored under numeric codes 21-24
            if (ch.equals("rev1")) {
                // The button reverses these codes, and editChapterLabels labels them, so all three
                // places must stay in step.
                ch = "21";
            }
            if (ch.equals("rev2")) {
                ch = "22";
            }
            if (ch.equals("rev3")) {
                ch = "23";
            }

            // Any segment starting with "mex" is saved in MEX and listed under code 24.
            if (ch.startsWith("mex")) {
                MEX = ch;
                ch = "24";
            }

            // Appends the current code when the previous name's code is not yet listed. The first
            // code goes in at the very first name, because null is never listed; each later code
            // goes in at the second consecutive name that carries it. So s4_2_a_1 is skipped
            // because "1" is listed, and s4_2_a_2 adds "2". With these names, the result is 1, 2,
            // 3, 21, 22.
            if (!chapters.contains(lastChapterAdded)) {
                chapters.add(ch);
            }
            lastChapterAdded = ch;

        }

    }
}
