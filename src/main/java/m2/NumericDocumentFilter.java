package m2;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Lets only digits into the question number field. Text holding anything else is refused whole;
 * empty text passes, so the field can still be cleared.
 */
public class NumericDocumentFilter extends DocumentFilter {

    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
        // The whole string must match, so a paste of "1x" is dropped entirely rather than trimmed
        // to "1".
        if (string.matches("[0-9]*")) {
            super.insertString(fb, offset, string, attr);
        }
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        // A null text means the replace only removes, so deletions always pass.
        if (text == null || text.matches("[0-9]*")) {
            super.replace(fb, offset, length, text, attrs);
        }
    }
}
