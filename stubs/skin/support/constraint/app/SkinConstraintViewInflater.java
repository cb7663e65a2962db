// Stand-in for the skin-support library (skin.support): a view inflater handed to SkinCompatManager.addInflater;
// with no skin loaded it replaces no view.
package skin.support.constraint.app;

public class SkinConstraintViewInflater implements skin.support.app.SkinLayoutInflater {
}
