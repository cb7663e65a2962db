// Stand-in for the skin-support library (skin.support): what SkinCompatManager.addInflater takes.
package skin.support.app;

public interface SkinLayoutInflater {
}
