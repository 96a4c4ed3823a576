/*
 * Global static flags and tab indexes shared across screens; tutorialShown starts null rather than
 * false.
 */
package cyborg.camera.photoeditor.copper;

public class AppFlags
{
    public static Boolean debugMode = Boolean.valueOf(false);
    public static int currentTab = 0;
    public static String doubleTabLabel = "Double tab";
    public static int lastTab = 0;
    public static Boolean tutorialShown;
}
