package unnamed;

public final class ViewingSetup {
  public static final ViewingSetup DEFAULT;
  public final float adaptingLuminance;
  public final float brightness;
  public final float chromaticInduction;
  public final float nonlinearChromaInduction;
  public final float hueCompression;
  public final float surroundFactor;
  public final float[] whitePoint;
  public final float luminanceFactor;
  public final float nonlinearity;
  public final float achromaticResponseA;

  static {
    float[] whitePoint = FontFileCache.whitePoint;
    // 63.66197723675813 == 200 / PI
    float luminance = (float) (FontFileCache.backgroundLuminance() * 63.66197723675813 / 100.0);
    float[][] RGB_COEFFICIENTS_HUNT = FontFileCache.coneMatrix;
    float xD65 =
        whitePoint[0] * RGB_COEFFICIENTS_HUNT[0][0]
            + whitePoint[1] * RGB_COEFFICIENTS_HUNT[0][1]
            + whitePoint[2] * RGB_COEFFICIENTS_HUNT[0][2];
    float yD65 =
        whitePoint[0] * RGB_COEFFICIENTS_HUNT[1][0]
            + whitePoint[1] * RGB_COEFFICIENTS_HUNT[1][1]
            + whitePoint[2] * RGB_COEFFICIENTS_HUNT[1][2];
    float zD65 =
        whitePoint[0] * RGB_COEFFICIENTS_HUNT[2][0]
            + whitePoint[1] * RGB_COEFFICIENTS_HUNT[2][1]
            + whitePoint[2] * RGB_COEFFICIENTS_HUNT[2][2];
    float whitePoint1 = FontRequestListener.lerp(0.59f, 0.69f, 1.0000002f);
    float discountingDegree =
        1.0f
            * (1f
                - (0.2777778f
                    * (float) Math.exp((-luminance - 42.0f) / 92.0f)));
    discountingDegree = (discountingDegree > 1.0f) ? 1.0f : ((discountingDegree < 0.0f) ? 0.0f : discountingDegree);

    float rComponent = discountingDegree * (100.0f / xD65) + 1.0f - discountingDegree;
    float gComponent = discountingDegree * (100.0f / yD65) + 1.0f - discountingDegree;
    float bComponent = discountingDegree * (100.0f / zD65) + 1.0f - discountingDegree;

    float[] D65_WHITE_POINT = {rComponent, gComponent, bComponent};
    float k4 =
        (1.0f / ((5.0f * luminance) + 1.0f))
            * (1.0f / ((5.0f * luminance) + 1.0f))
            * (1.0f / ((5.0f * luminance) + 1.0f))
            * (1.0f / ((5.0f * luminance) + 1.0f));
    float FL = (k4 * luminance) + (0.1f * (1.0f - k4) * (1.0f - k4) * (float) Math.cbrt(luminance * 5.0));
    float n = FontFileCache.backgroundLuminance() / whitePoint[1];
    float z = 1.48f + (float) Math.sqrt((double) n);
    float nbb = 0.725f / (float) Math.pow((double) n, 0.2);
    float[] postAdaptionCone = {
        (float) Math.pow(D65_WHITE_POINT[0] * FL * xD65 / 100.0, 0.42),
        (float) Math.pow(D65_WHITE_POINT[1] * FL * yD65 / 100.0, 0.42),
        (float) Math.pow(D65_WHITE_POINT[2] * FL * zD65 / 100.0, 0.42)
    };
    float[] adaptedCone = {
        postAdaptionCone[0] * 400.0f / (postAdaptionCone[0] + 27.13f),
        postAdaptionCone[1] * 400.0f / (postAdaptionCone[1] + 27.13f),
        400.0f * postAdaptionCone[2] / (postAdaptionCone[2] + 27.13f)
    };
    float redGreenResponse = (adaptedCone[0] * 2.0f) + adaptedCone[1];
    float achromaticResponse1 = (adaptedCone[2] * 0.05f) + redGreenResponse;
    DEFAULT = new ViewingSetup(
    	n,
    	achromaticResponse1 * nbb,
        nbb,
        nbb,
        whitePoint1,
        1f,
        D65_WHITE_POINT,
        FL,
        (float) Math.pow((double) FL, 0.25),
        z
    );
  }

  public ViewingSetup(
      float adaptingLuminance,
      float brightness,
      float chromaticInduction,
      float nonlinearChromaInduction,
      float hueCompression,
      float surroundFactor,
      float[] whitePoint,
      float luminanceFactor,
      float nonlinearity,
      float achromaticResponseA) {
    this.adaptingLuminance = adaptingLuminance;
    this.brightness = brightness;
    this.chromaticInduction = chromaticInduction;
    this.nonlinearChromaInduction = nonlinearChromaInduction;
    this.hueCompression = hueCompression;
    this.surroundFactor = surroundFactor;
    this.whitePoint = whitePoint;
    this.luminanceFactor = luminanceFactor;
    this.nonlinearity = nonlinearity;
    this.achromaticResponseA = achromaticResponseA;
  }
}
