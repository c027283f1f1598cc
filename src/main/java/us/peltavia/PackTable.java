package us.peltavia;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Class implementing the sizing of a table column to its contents
 */
public class PackTable {

    /**
     * Sets the preferred width of the column to fit its header and its widest cell, plus margin
     * pixels on each side.
     */
    public static void packColumn(JTable table, int colIndex, int margin) {
        // The column is looked up in the column model, so colIndex counts view order, as
        // getCellRenderer and getValueAt below also do.
        TableColumn col = table.getColumnModel().getColumn(colIndex);
        TableCellRenderer renderer = col.getHeaderRenderer();
        // A column has no header renderer of its own unless one was set, so the header's shared
        // default renderer measures it.
        if (renderer == null)
            renderer = table.getTableHeader().getDefaultRenderer();
        Component comp = renderer.getTableCellRendererComponent(table, col.getHeaderValue(), false, false, 0, 0);
        int width = comp.getPreferredSize().width;
        // With no rows the width comes from the header alone.
        for (int row = 0; row < table.getRowCount(); row++) {
            renderer = table.getCellRenderer(row, colIndex);
            comp = renderer.getTableCellRendererComponent(table, table.getValueAt(row, colIndex), false, false, row, colIndex);
            width = Math.max(width, comp.getPreferredSize().width);
        }
        // The margin goes on both sides: a widest cell of 80 with margin 4 gives 88.
        col.setPreferredWidth(width + 2 * margin);
    }
}
