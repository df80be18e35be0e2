/*
 * Holds an Android resource id; toString builds "AndroidResourceImageProvider(resId=" plus the id
 * and a closing parenthesis through StringBuilderUtil.
 */
package unnamed;

public final class AndroidResourceImageProvider {

  public final int resId;

  public AndroidResourceImageProvider(int resId) {
    this.resId = resId;
  }

  @Override
  public final String toString() {
    return StringBuilderUtil.appendWithSuffix(new StringBuilder("AndroidResourceImageProvider(resId="), resId, ')');
  }

}
