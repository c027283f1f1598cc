package us.peltavia;

/**
 * Class implementing upgrade information retrieved from an upgrade URL
 */
public class UpgradeInformation {

    /**
     * Fields are filled straight from the response lines by CheckForUpgrade: release from line
     * one, url from line two, description from the rest.
     */
    String release;
    String url;
    String description;

}
