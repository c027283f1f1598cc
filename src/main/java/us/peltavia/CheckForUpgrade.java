package us.peltavia;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Class implementing a method to query an upgrade URL for release information
 */
public class CheckForUpgrade {

    /**
     * Returns the fetched information only when its first line differs from curver, and null when
     * they match or on any failure such as a bad URL, network error or empty response.
     */
    public static UpgradeInformation doCheck(String curver, String url) {
        try {
            URL upgrade = new URL(url);
            BufferedReader in = new BufferedReader(new InputStreamReader(upgrade.openStream()));
            UpgradeInformation ui = new UpgradeInformation();
            ui.release = in.readLine();
            ui.url = in.readLine();
            ui.description = "";
            String inputLine;
            while ((inputLine = in.readLine()) != null)
                ui.description += inputLine + "\n";
            in.close();
            // A response with no lines leaves release null, and that gives null too.
            if (ui.release != null && !curver.equals(ui.release))
                return ui;
            return null;
        } catch (Exception e) {
            return null;
        }
    }

}
