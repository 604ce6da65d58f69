/*
 * Opens a fixed web address in the desktop's default browser when the component it listens on is
 * clicked; every other mouse event is ignored.
 */
package m2;

import java.awt.Desktop;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.net.URI;

/**
 * Opens its address in the desktop's web browser when the label it listens on is clicked.
 */
public class LinkListener implements MouseListener {

    /**
     * The address is parsed with URI.create on each click, not in the constructor.
     */
    String address;

    public LinkListener(String address) {
        this.address = address;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Without desktop support, a click does nothing.
        if (Desktop.isDesktopSupported()) {
            try {
                // An IOException from the browser launch is caught and dropped, so a click never
                // shows an error.
                Desktop.getDesktop().browse(URI.create(address));
            } catch (IOException ex) {
            }
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }
}
