/*
 * Holds one shared JDBC connection to an embedded Derby database with a posts table of id, weight,
 * text and url, and copies its rows into Message lists or a Swing table. A caller first opens or
 * creates the database, which sets the connection. It then calls getMessages, which also keeps a
 * snapshot of the loaded rows and records the highest id. After the list is edited, updateMessages
 * compares it with that snapshot and writes only the differences as UPDATE, INSERT and DELETE
 * statements.
 */
package us.peltavia;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Singleton class implementing the Java DB calls
 */
public class TextDatabase {

    // Singleton instance...
    private static TextDatabase ourInstance = new TextDatabase();

    public static TextDatabase getInstance() {
        return ourInstance;
    }

    // Class fields...
    private Connection conn;
    /**
     * Clones of the rows as last loaded or written; updateMessages compares against them, so
     * getMessages must run before the first updateMessages.
     */
    ArrayList<Message> savedval;
    /**
     * Highest id loaded by getMessages, advanced by getNewId and kept only in memory.
     */
    private int idCounter;

    // Class methods
    private TextDatabase() {
    }

    public boolean openExisting(String name) {
        try {
            // With create=false the connection fails when the named database does not exist or
            // cannot be opened, and the method returns false.
            conn = DriverManager.getConnection("jdbc:derby:" + name + ".db;create=false");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    public boolean createNew(String name) {
        // Create a new database with the name provided
        try {
            conn = DriverManager.getConnection("jdbc:derby:" + name + ".db;create=true");
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }

        Statement s;

        try {
            s = conn.createStatement();
        } catch (SQLException e1) {
            e1.printStackTrace();
            return false;
        }

        // Drop table if it exists
        try {
            // With create=true an existing database is opened rather than replaced, so this drop
            // clears any old posts. When the table is absent the failure is ignored.
            s.execute("DROP TABLE posts");
        } catch (Exception e) {
        }

        // Create table
        try {
            s.execute("create table posts (id INT, weight INT, text VARCHAR(512), url VARCHAR(256))");
            s.close();
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    public ArrayList<Message> getMessages() {
        ArrayList<Message> retval;

        retval = new ArrayList<>();
        savedval = new ArrayList<>();
        idCounter = 0;
        try {
            Statement s;
            s = conn.createStatement();
            ResultSet rs;
            rs = s.executeQuery("SELECT id, weight, text, url FROM posts ORDER BY id ASC");
            while (rs.next()) {
                Message message = new Message();
                message.id = rs.getInt(1);
                message.weight = rs.getInt(2);
                message.text = rs.getString(3);
                message.url = rs.getString(4);

                // A row whose id was already read is skipped, so only the first row for each id is
                // kept.
                for (Message ml : retval)
                    if (ml.id == message.id) {
                        message = null;
                        break;
                    }

                if (message != null) {
                    retval.add(message);
                    // The snapshot holds copies, so later edits to the returned objects show up as
                    // differences in updateMessages.
                    savedval.add(message.clone());
                    // Rows arrive in ascending id order, so this ends at the highest id: ids 3, 7
                    // and 9 leave 9. An empty table leaves 0.
                    idCounter = message.id;
                }
            }

            rs.close();
            s.close();
            return retval;
        } catch (SQLException e) {
            System.out.println(e.toString());
            // Any read failure ends the whole process instead of returning.
            System.exit(1);
            return null;
        }
    }

    public void getTable(JTable tbl) {
        int row;

        row = 0;
        ((DefaultTableModel) tbl.getModel()).setNumRows(0);
        try {
            Statement s;
            s = conn.createStatement();
            ResultSet rs;
            rs = s.executeQuery("SELECT id, weight, text, url FROM posts ORDER BY id ASC");
            String[] values;
            values = new String[4];
            while (rs.next()) {
                // Weight, text and url fill the table's first three columns and the id is not
                // shown. addRow copies the array, so one array serves every row.
                values[0] = Integer.toString(rs.getInt(2));
                values[1] = rs.getString(3);
                values[2] = rs.getString(4);
                ((DefaultTableModel) tbl.getModel()).addRow(values);
                row++;
            }

            PackTable.packColumn(tbl, 0, 10);
            PackTable.packColumn(tbl, 1, 4);
            PackTable.packColumn(tbl, 2, 4);
            rs.close();
            s.close();
            return;
        } catch (SQLException e) {
            System.out.println(e.toString());
            System.exit(1);
            return;
        }
    }

    public void updateMessages(ArrayList<Message> messages) {
        PreparedStatement ps;
        boolean matched;

        matched = false;
        for (Message newm : messages) {
            matched = false;
            for (Message oldm : savedval) {
                if (newm.id == oldm.id) {
                    matched = true;
                    // Only a change in weight, text or url sends an update, and unchanged rows
                    // send no SQL.
                    if ((newm.weight != oldm.weight) || (!(newm.text.equals(oldm.text))) || (!(newm.url.equals(oldm.url)))) {
                        try {
                            ps = conn.prepareStatement("update posts SET weight=?, text=?, url=? WHERE id=?");
                            ps.setInt(1, newm.weight);
                            ps.setString(2, newm.text);
                            ps.setString(3, newm.url);
                            ps.setInt(4, newm.id);
                            ps.executeUpdate();
                            ps.close();
                            // Updating the snapshot stops a later call from sending this update
                            // again.
                            oldm.weight = newm.weight;
                            oldm.text = newm.text;
                            oldm.url = newm.url;
                        } catch (SQLException e) {
                            e.printStackTrace();
                            System.exit(-1);
                        }
                    }
                }
            }
            if (!matched) {
                try {
                    // The values are positional and follow the column order id, weight, text, url
                    // created by createNew.
                    ps = conn.prepareStatement("INSERT INTO posts VALUES (?,?,?,?)");
                    ps.setInt(1, newm.id);
                    ps.setInt(2, newm.weight);
                    ps.setString(3, newm.text);
                    ps.setString(4, newm.url);
                    ps.executeUpdate();
                    ps.close();
                    // Adding to savedval here is allowed because the loop over savedval for this
                    // message has already finished.
                    savedval.add(newm.clone());
                } catch (SQLException e) {
                    e.printStackTrace();
                    System.exit(-1);
                }
            }
        }
        Iterator<Message> im;
        im = savedval.iterator();
        // Every snapshot row whose id is missing from messages is deleted. Removal goes through
        // the iterator, because removing from the list directly while iterating would throw
        // ConcurrentModificationException.
        while (im.hasNext()) {
            Message oldm = im.next();
            matched = false;
            for (Message newm : messages) {
                if (newm.id == oldm.id) {
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                try {
                    ps = conn.prepareStatement("DELETE FROM posts WHERE id=?");
                    ps.setInt(1, oldm.id);
                    ps.executeUpdate();
                    ps.close();
                    im.remove();
                } catch (SQLException e) {
                    e.printStackTrace();
                    System.exit(-1);
                }
            }
        }
    }

    public int getNewId() {
        // The pre-increment gives ids 10, 11, 12 and so on after a load whose highest id was 9.
        return ++idCounter;
    }
}
