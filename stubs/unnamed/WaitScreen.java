/*
 * Stand-in for the wait-screen component library that the MIDlet was built with,
 * which no registry serves: a screen that shows an image and a text while its task
 * runs, then hands SUCCESS_COMMAND (FAILURE_COMMAND if the task threw) to its listener.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class WaitScreen extends Canvas {
    public static final Command SUCCESS_COMMAND = new Command("Success", Command.OK, 0);
    public static final Command FAILURE_COMMAND = new Command("Failure", Command.EXIT, 0);

    private Display display;
    private Image image;
    private String text;
    private TaskRunner task;
    private CommandListener listener;

    public WaitScreen(Display display) {
        this.display = display;
    }

    public void setImage(Image image) {
        this.image = image;
        repaint();
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    public void setTask(TaskRunner task) {
        this.task = task;
    }

    public void setCommandListener(CommandListener listener) {
        super.setCommandListener(listener);
        this.listener = listener;
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        int y = getHeight() / 2;
        if (image != null) {
            g.drawImage(image, getWidth() / 2, y, Graphics.HCENTER | Graphics.BOTTOM);
        }
        if (text != null) {
            g.setColor(0);
            g.drawString(text, getWidth() / 2, y + 4, Graphics.HCENTER | Graphics.TOP);
        }
    }

    protected void showNotify() {
        new Thread() {
            public void run() {
                Command result = SUCCESS_COMMAND;
                try {
                    task.execute();
                } catch (Throwable e) {
                    result = FAILURE_COMMAND;
                }
                final Command done = result;
                display.callSerially(new Runnable() {
                    public void run() {
                        if (isShown() && listener != null) {
                            listener.commandAction(done, WaitScreen.this);
                        }
                    }
                });
            }
        }.start();
    }
}
