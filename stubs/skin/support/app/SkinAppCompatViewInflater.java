// Stand-in for the skin-support library (skin.support): a view inflater handed to SkinCompatManager.addInflater;
// with no skin loaded it replaces no view.
package skin.support.app;

public class SkinAppCompatViewInflater implements SkinLayoutInflater {
}
