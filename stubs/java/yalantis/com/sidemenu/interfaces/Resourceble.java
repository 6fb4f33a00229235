// Replacement for the side-menu library (not served here): what a slide-menu item offers.
package yalantis.com.sidemenu.interfaces;

public interface Resourceble {
    String getName();

    int getImageRes();
}
