package us.peltavia;

import au.com.bytecode.opencsv.CSVReader;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.regex.Pattern;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MainPage {
    private JPanel jpMain;
    private JButton btnNew;
    private JTextField tfWeight;
    private JTextArea taText;
    private JTextArea taURL;
    private JButton btnDelete;
    private JButton btnSave;
    private JButton btnEdit;
    private JButton btnCancel;
    private JTabbedPane jTabbedPane;
    private JTextField tfStartTime;
    private JTextField tfEndTime;
    private JTextField tfMinutes;
    private JTextField tfJitter;
    private JTextField tfNoDupes;
    private JTextField tfDate4Messages;
    private JButton btnGenerate;
    private JPanel GenerateCSV;
    private JTable jtMessages;
    private JButton btnImport;
    private JButton btnExport;
    private JButton btnDeleteAll;
    private JLabel jlURL;

    private static TextDatabase textDatabase;
    private ArrayList<Message> messages;
    private DefaultListModel<String> listModel;
    private DefaultTableModel tableModel;

    private int mode = 0;
    private final int modeNormal = 0;
    private final int modeNew = 1;
    private final int modeEdit = 2;

    private static JFrame frame;

    private void disableEditBlock() {
        tfWeight.setEnabled(false);
        taText.setEnabled(false);
        taURL.setEnabled(false);
        btnSave.setEnabled(false);
        btnCancel.setEnabled(false);
        jtMessages.setEnabled(true);
        btnNew.setEnabled(true);
        btnEdit.setEnabled(true);
        btnDelete.setEnabled(true);
    }

    private void enableEditBlock() {
        tfWeight.setEnabled(true);
        taText.setEnabled(true);
        taURL.setEnabled(true);
        btnSave.setEnabled(true);
        btnCancel.setEnabled(true);
        jtMessages.setEnabled(false);
        btnNew.setEnabled(false);
        btnEdit.setEnabled(false);
        btnDelete.setEnabled(false);
    }

    private void changeMode(int newMode) {
        switch(newMode) {
            case modeNormal: disableEditBlock(); break;
            case modeNew: enableEditBlock(); break;
            case modeEdit: enableEditBlock(); break;
        }
        mode = newMode;
    }

    private String escapeQuotes(String s) {
        return s.replaceAll("\"", "\"\"");
    }

    private void errorPopUp(String msg) {
        JOptionPane.showMessageDialog(jpMain, msg, "Input error", JOptionPane.ERROR_MESSAGE);
    }

    public void updateList() {
        messages = textDatabase.getMessages();
        textDatabase.getTable(jtMessages);
    }

    public MainPage() {
        String[] colNames = {"Weight", "Text", "Url"};

        $$$setupUI$$$();

        tableModel = new DefaultTableModel(colNames, 0);
        jtMessages.setModel(tableModel);
        jtMessages.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                int selectedIndex = -5;
                try {
                    selectedIndex = jtMessages.getSelectedRow();
                    System.out.printf("Clicked on row #%d\n", selectedIndex);
                    if (selectedIndex < 0) return;

                    Message m = messages.get(selectedIndex);
                    tfWeight.setText(Integer.toString(m.weight));
                    taText.setText(m.text);
                    taURL.setText(m.url);
                } catch (Exception ex) {
                    System.out.printf("Exception on selectedIndex = %d\n", selectedIndex);
                    System.out.println(ex.toString());
                }

            }
        });
        btnNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfWeight.setText("100");
                taText.setText("<< change me >>");
                taURL.setText("");
                changeMode(modeNew);
            }
        });
        btnEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                changeMode(modeEdit);
            }
        });
        btnDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                int selectedIndex = jtMessages.getSelectedRow();
                if (selectedIndex < 0) return;
                messages.remove(selectedIndex);
                textDatabase.updateMessages(messages);
                updateList();
            }
        });
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                changeMode(modeNormal);
                int selectedIndex = jtMessages.getSelectedRow();
                if (selectedIndex < 0) return;
                Message m = messages.get(selectedIndex);
                tfWeight.setText(Integer.toString(m.weight));
                taText.setText(m.text);
                taURL.setText(m.url);
            }
        });
        btnSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if (mode == modeNew) {
                    Message m = new Message();
                    m.id = textDatabase.getNewId();
                    try {
                        m.weight = Integer.parseInt(tfWeight.getText());
                    } catch (Exception ex) {
                        JOptionPane.showMessageDialog(jpMain, "Invalid weight (must be an integer number", "Error saving", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    m.text = taText.getText();
                    m.url = taURL.getText();
                    messages.add(m);
                    textDatabase.updateMessages(messages);
                    changeMode(modeNormal);
                    updateList();
                } else if (mode  == modeEdit) {
                    int selectedIndex = jtMessages.getSelectedRow();
                    if (selectedIndex < 0) return;
                    Message m = messages.get(selectedIndex);
                    try {
                        m.weight = Integer.parseInt(tfWeight.getText());
                    } catch (Exception ex) {
                        JOptionPane.showMessageDialog(jpMain, "Invalid weight (must be an integer number", "Error saving", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    m.text = taText.getText();
                    m.url = taURL.getText();
                    messages.remove(selectedIndex);
                    messages.add(m);
                    textDatabase.updateMessages(messages);
                    updateList();
                    changeMode(modeNormal);
                }
            }
        });
        btnGenerate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ArrayList<Integer> generated = new ArrayList<Integer>();
                HashSet<String> actualTexts = new HashSet<String>();
                int totalWeight = 0;
                Random generator = new Random();

                if (!Pattern.matches("\\d{1,2}/\\d{1,2}/\\d\\d\\d\\d", tfDate4Messages.getText())) {
                    errorPopUp("Invalid date format.  No output generated");
                    return;
                }

                if (!Pattern.matches("\\d{1,2}:\\d{1,2}", tfStartTime.getText())) {
                    errorPopUp("Invalid start time.  No output generated");
                    return;
                }

                if (!Pattern.matches("\\d{1,2}:\\d{1,2}", tfEndTime.getText())) {
                    errorPopUp("Invalid end time.  No output generated");
                    return;
                }

                DateTimeFormatter dtf = DateTimeFormat.forPattern("MM/dd/YYYY HH:mm");
                DateTime nextMessage;
                try {
                    nextMessage = dtf.parseDateTime(tfDate4Messages.getText() + " " + tfStartTime.getText());
                } catch (Exception ex) {
                    errorPopUp("Invalid start date or time.  No output generated");
                    return;
                }
                DateTime endTime;
                try {
                    endTime = dtf.parseDateTime(tfDate4Messages.getText() + " " + tfEndTime.getText());
                } catch (Exception ex) {
                    errorPopUp("Invalid end time.  No output generated");
                    return;
                }

                int minutesBetween;
                try {
                    minutesBetween  = Integer.parseInt(tfMinutes.getText());
                } catch (Exception ex) {
                    errorPopUp("Invalid minutes between posts");
                    return;
                }
                int minutesJitter;
                try {
                    minutesJitter = Integer.parseInt(tfJitter.getText());
                } catch (Exception ex) {
                    errorPopUp("Invalid jitter");
                    return;
                }
                int noDupes;
                try {
                    noDupes = Integer.parseInt(tfNoDupes.getText());
                } catch (Exception ex) {
                    errorPopUp("Invalid no duplicates parameter");
                    return;
                }
                if (minutesBetween < 20 || minutesBetween > 1380) {
                    errorPopUp("Invalid minutes between posts");
                    return;
                }
                if (minutesJitter < 0 || minutesJitter > minutesBetween/2) {
                    errorPopUp("Invalid jitter");
                    return;
                }
                if (noDupes < 0) {
                    errorPopUp("Invalid no duplicates parameter");
                    return;
                }

                String outputFileName = null;
                JFileChooser fc = new JFileChooser();
                fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
                int returnVal = fc.showSaveDialog(jpMain);
                try {
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        File file = fc.getSelectedFile();
                        outputFileName = file.getCanonicalPath();
                    } else {
                        errorPopUp("Generation canceled");
                        return;
                    }
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(jpMain, ex.toString(), "Error in selecting output file", JOptionPane.ERROR_MESSAGE);
                    return;
                }

                for (Message m: messages) {
                    totalWeight += m.weight;
                }
                if (totalWeight <= 0) {
                    errorPopUp("No message to pick.  No output generated");
                    return;
                }
                PrintStream csvOutput = null;
                // picks in a row that found no allowed, unused text; generation stops at maxFailedPicks
                int failedPicks = 0;
                final int maxFailedPicks = 100000;
                try {
                    csvOutput = new PrintStream(outputFileName);
                    while (nextMessage.compareTo(endTime) <= 0 && failedPicks < maxFailedPicks) {
                        DateTime messageTimeWithJitter = nextMessage.plusMinutes(minutesJitter > 0 ? generator.nextInt(minutesJitter*2) - minutesJitter : 0);
                        Message m = null;
                        while (++failedPicks <= maxFailedPicks) {
                            // pick a message at random, weighted by its weight
                            int randomWeight = generator.nextInt(totalWeight);
                            Iterator<Message> messageIterator = messages.iterator();
                            while (messageIterator.hasNext()) {
                                m = messageIterator.next();
                                randomWeight -= m.weight;
                                if (randomWeight < 0) {
                                    break;
                                }
                            }
                            for (int i = generated.size()-1; i >= 0 && i > generated.size() - noDupes; --i) {
                                if (generated.get(i) == m.id) {
                                    m = null;
                                    break;
                                }
                            }

                            if (m == null) continue;

                            String generatedText = SpinText.spinText(m.text);
                            for (String s : actualTexts) {
                                if (s.equals(generatedText)) {
                                    generatedText = null;
                                }
                            }

                            if (generatedText == null) break;

                            actualTexts.add(generatedText);
                            csvOutput.printf("%s, \"%s\", \"%s\"\n", messageTimeWithJitter.toString(DateTimeFormat.forPattern("MM/dd/yyyy HH:mm")), escapeQuotes(generatedText), escapeQuotes(m.url));
                            generated.add(m.id);
                            nextMessage = nextMessage.plusMinutes(minutesBetween);
                            failedPicks = 0;
                            break;
                        }
                    }
                    csvOutput.close();
                } catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                    JOptionPane.showMessageDialog(jpMain, ex.toString(), "Error in writing output file", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                if (failedPicks >= maxFailedPicks) {
                    errorPopUp("Not enough different messages.  Output file " + outputFileName + " stops before " + nextMessage.toString("HH:mm"));
                    return;
                }
                JOptionPane.showMessageDialog(jpMain, "Output file " + outputFileName +" generated!", "Finished", JOptionPane.INFORMATION_MESSAGE);
            }
        });
        jpMain.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                super.componentResized(e);
                System.out.println("resize");
                PackTable.packColumn(jtMessages,0, 10);
                PackTable.packColumn(jtMessages,1, 4);
                PackTable.packColumn(jtMessages,2, 4);
            }
        });
        PackTable.packColumn(jtMessages,0, 10);
        PackTable.packColumn(jtMessages,1, 4);
        PackTable.packColumn(jtMessages,2, 4);
        btnExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                String outputFileName = null;
                JFileChooser fc = new JFileChooser();
                fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
                int returnVal = fc.showSaveDialog(jpMain);
                PrintStream csvOutput = null;
                try {
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        File file = fc.getSelectedFile();
                        outputFileName = file.getCanonicalPath();
                    } else {
                        errorPopUp("Generation canceled");
                        return;
                    }
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(jpMain, ex.toString(), "Error in selecting output file", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                try {
                    csvOutput = new PrintStream(outputFileName);
                    for (Message m : messages) {
                        csvOutput.printf("%s,\"%s\",\"%s\"\n", Integer.toString(m.weight), escapeQuotes(m.text), escapeQuotes(m.url));
                    }
                    csvOutput.close();
                } catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                    JOptionPane.showMessageDialog(jpMain, ex.toString(), "Error in writing output file", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                JOptionPane.showMessageDialog(jpMain, "Output file " + outputFileName + " generated!", "Finished", JOptionPane.INFORMATION_MESSAGE);
            }
        });
        btnImport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                String inputFileName = null;
                JFileChooser fc = new JFileChooser();
                int returnVal = fc.showOpenDialog(jpMain);
                try {
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        File file = fc.getSelectedFile();
                        inputFileName = file.getCanonicalPath();
                    } else {
                        return;
                    }
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(jpMain, ex.toString(), "Error in selecting input file", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                CSVReader reader = null;
                try {
                    reader = new CSVReader(new FileReader(inputFileName));
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(jpMain, ex.toString(), "Error in reading input file", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                try {
                    String[] nextLine;
                    while ((nextLine = reader.readNext()) != null) {
                        if (nextLine.length != 3) {
                            JOptionPane.showMessageDialog(jpMain, "Bad format in line", "Error in reading input file", JOptionPane.ERROR_MESSAGE);
                            updateList();
                            reader.close();
                            return;
                        } else {
                            Message m = new Message();
                            m.id = textDatabase.getNewId();
                            try {
                                m.weight = Integer.parseInt(nextLine[0]);
                            } catch (Exception ex) {
                                JOptionPane.showMessageDialog(jpMain, "Invalid weight (must be an integer number)", "Error importing", JOptionPane.ERROR_MESSAGE);
                                updateList();
                                reader.close();
                                return;
                            }
                            m.text = nextLine[1];
                            m.url = nextLine[2];
                            messages.add(m);
                        }
                    }
                    reader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                textDatabase.updateMessages(messages);
                updateList();
            }
        });
        btnDeleteAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                if (JOptionPane.showConfirmDialog(jpMain, "Are you sure you want to delete them all?") == JOptionPane.YES_OPTION) {
                    messages = new ArrayList<Message>();
                    textDatabase.updateMessages(messages);
                    updateList();
                    JOptionPane.showMessageDialog(jpMain, "Poof!");
                } else {
                    JOptionPane.showMessageDialog(jpMain, "Delete aborted!");
                }
            }
        });
        jlURL.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if(Desktop.isDesktopSupported()) {
                    try {
                        Desktop.getDesktop().browse(new URI("http://www.vendor.example/?page_id=1314"));
                    } catch(Exception ex) {
                    }
                }
            }
        });
    }

    public static void main(String[] args) {
        System.setProperty("com.apple.mrj.application.apple.menu.about.name", "HootSchedule");
        frame = new JFrame("MainPage");
        frame.setTitle("HootSchedule");
        MainPage mp = new MainPage();
        frame.setContentPane(mp.jpMain);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);

        textDatabase = TextDatabase.getInstance();
        if (!textDatabase.openExisting("HootSchedule")) {
            OneTimePopUp dialog = new OneTimePopUp();
            dialog.pack();
            dialog.setVisible(true);
            if (!textDatabase.createNew("HootSchedule")) {
                JOptionPane.showMessageDialog(mp.jpMain, "Cannot connect to or create the database.  Is there another instance of this program running?", "Startup error", JOptionPane.ERROR_MESSAGE);
            }
        }
        mp.disableEditBlock();
        mp.messages = textDatabase.getMessages();
        textDatabase.getTable(mp.jtMessages);
        mp.jtMessages.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        UpgradeInformation ui = CheckForUpgrade.doCheck("1.0", System.getProperty("upgrade.url", "http://www.vendor.example/downloads/HootSchedule.info"));
        if (ui != null) {
            if (JOptionPane.showConfirmDialog(mp.jpMain, "Upgrade available\n\nYou have release 1.0, and release " + ui.release + " is available.\n\n" +
                    "Would you like to learn more?") == JOptionPane.YES_OPTION) {
                if (Desktop.isDesktopSupported()) {
                    try {
                        Desktop.getDesktop().browse(new URI(ui.url));
                    } catch (Exception ex) {
                        JOptionPane.showMessageDialog(mp.jpMain, "Could not launch browser.  Please visit vendor.example for details", "Upgrade error", JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
        }
    }

    /**
     * Method generated by IntelliJ IDEA GUI Designer
     * >>> IMPORTANT!! <<<
     * DO NOT edit this method OR call it in your code!
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        jpMain = new JPanel();
        jpMain.setLayout(new GridLayoutManager(3, 2, new Insets(10, 10, 10, 10), -1, -1, false, false));
        jpMain.setPreferredSize(new Dimension(700, 500));
        jpMain.setMinimumSize(new Dimension(700, 500));
        jTabbedPane = new JTabbedPane();
        jpMain.add(jTabbedPane, new GridConstraints(1, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 1));
        final JPanel panel1 = new JPanel();
        panel1.setLayout(new GridLayoutManager(7, 2, new Insets(5, 5, 5, 5), -1, -1, false, false));
        jTabbedPane.addTab("Edit List", null, panel1, null);
        final JLabel label1 = new JLabel();
        label1.setText("List of defined messages");
        panel1.add(label1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JPanel panel2 = new JPanel();
        panel2.setLayout(new GridLayoutManager(1, 7, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel1.add(panel2, new GridConstraints(2, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        btnNew = new JButton();
        btnNew.setText("New");
        panel2.add(btnNew, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnEdit = new JButton();
        btnEdit.setText("Edit");
        panel2.add(btnEdit, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnDelete = new JButton();
        btnDelete.setText("Delete");
        panel2.add(btnDelete, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnExport = new JButton();
        btnExport.setText("Export List");
        panel2.add(btnExport, new GridConstraints(0, 6, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnImport = new JButton();
        btnImport.setText("Import List");
        panel2.add(btnImport, new GridConstraints(0, 5, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(137, 29), null));
        final Spacer spacer1 = new Spacer();
        panel2.add(spacer1, new GridConstraints(0, 4, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_WANT_GROW | GridConstraints.SIZEPOLICY_CAN_GROW, 1, null, null, null));
        btnDeleteAll = new JButton();
        btnDeleteAll.setText("Delete All");
        panel2.add(btnDeleteAll, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JLabel label2 = new JLabel();
        label2.setText("Weight (100 = normal):");
        panel1.add(label2, new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        tfWeight = new JTextField();
        panel1.add(tfWeight, new GridConstraints(3, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        final JLabel label3 = new JLabel();
        label3.setText("Text:");
        panel1.add(label3, new GridConstraints(4, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        taText = new JTextArea();
        taText.setWrapStyleWord(true);
        taText.setLineWrap(true);
        panel1.add(taText, new GridConstraints(4, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, 50), null));
        final JLabel label4 = new JLabel();
        label4.setText("URL:");
        panel1.add(label4, new GridConstraints(5, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        taURL = new JTextArea();
        taURL.setWrapStyleWord(true);
        taURL.setLineWrap(true);
        panel1.add(taURL, new GridConstraints(5, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, 50), null));
        final JPanel panel3 = new JPanel();
        panel3.setLayout(new GridLayoutManager(1, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel1.add(panel3, new GridConstraints(6, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        btnSave = new JButton();
        btnSave.setText("Save");
        panel3.add(btnSave, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final Spacer spacer2 = new Spacer();
        panel3.add(spacer2, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, 1, null, null, null));
        btnCancel = new JButton();
        btnCancel.setText("Cancel");
        panel3.add(btnCancel, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JScrollPane scrollPane1 = new JScrollPane();
        panel1.add(scrollPane1, new GridConstraints(1, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_WANT_GROW | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        jtMessages = new JTable();
        jtMessages.setAutoResizeMode(4);
        scrollPane1.setViewportView(jtMessages);
        GenerateCSV = new JPanel();
        GenerateCSV.setLayout(new GridLayoutManager(7, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        GenerateCSV.setPreferredSize(new Dimension(-1, -1));
        GenerateCSV.setMinimumSize(new Dimension(-1, -1));
        jTabbedPane.addTab("Generate CSV", null, GenerateCSV, null);
        final JLabel label5 = new JLabel();
        label5.setText("Start time (24 Hour Clock):");
        GenerateCSV.add(label5, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        tfStartTime = new JTextField();
        GenerateCSV.add(tfStartTime, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        final JLabel label6 = new JLabel();
        label6.setText("Minutes between messages:");
        GenerateCSV.add(label6, new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JLabel label7 = new JLabel();
        label7.setText("End time (24 Hour Clock):");
        GenerateCSV.add(label7, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JLabel label8 = new JLabel();
        label8.setText("Jitter (+/- minutes):");
        GenerateCSV.add(label8, new GridConstraints(4, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JLabel label9 = new JLabel();
        label9.setText("No Dupes within X posts:");
        GenerateCSV.add(label9, new GridConstraints(5, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        tfEndTime = new JTextField();
        GenerateCSV.add(tfEndTime, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        tfMinutes = new JTextField();
        GenerateCSV.add(tfMinutes, new GridConstraints(3, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        tfJitter = new JTextField();
        tfJitter.setText("10");
        GenerateCSV.add(tfJitter, new GridConstraints(4, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        tfNoDupes = new JTextField();
        tfNoDupes.setText("2");
        GenerateCSV.add(tfNoDupes, new GridConstraints(5, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        final JLabel label10 = new JLabel();
        label10.setText("Date for messages (MM/DD/YYYY):");
        GenerateCSV.add(label10, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        tfDate4Messages = new JTextField();
        GenerateCSV.add(tfDate4Messages, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        btnGenerate = new JButton();
        btnGenerate.setText("Generate");
        GenerateCSV.add(btnGenerate, new GridConstraints(6, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JLabel label11 = new JLabel();
        label11.setText("HootSuite Batch Scheduling Generator v1.0");
        jpMain.add(label11, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JPanel panel4 = new JPanel();
        panel4.setLayout(new GridLayoutManager(1, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
        jpMain.add(panel4, new GridConstraints(2, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        final JLabel label12 = new JLabel();
        label12.setText("Copyright 2013 Jane Doe.  Free to redistribute without restriction.");
        panel4.add(label12, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final Spacer spacer3 = new Spacer();
        panel4.add(spacer3, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_WANT_GROW | GridConstraints.SIZEPOLICY_CAN_GROW, 1, null, null, null));
        jlURL = new JLabel();
        jlURL.setForeground(new Color(-16764007));
        jlURL.setText("<html><body><u style=\"color: #009;\">www.vendor.example</u></body></html>");
        panel4.add(jlURL, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return jpMain;
    }
}
