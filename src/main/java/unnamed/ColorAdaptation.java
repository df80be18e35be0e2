/*
 * Converts packed colors from one RGB model to another, folding any white-point adaptation into
 * one precomputed 3x3 matrix. The constructor builds that matrix once from both models' XYZ
 * matrices and whites. convert then decodes each channel, multiplies by the matrix and re-encodes
 * for the destination.
 */
package unnamed;

public final class ColorAdaptation extends ColorTransform {
    public final float[] adaptationMatrix;
    public final RgbModel source;
    public final RgbModel destination;

    public ColorAdaptation(RgbModel source, RgbModel destination) {
        super(destination, source, destination, null);
        this.source = source;
        this.destination = destination;
        float[] fArr = (float[]) HostWrapper.bradford.target;
        WhitePoint sourceWhite = source.whitePoint;
        float[] fArr2 = source.toXyzMatrix;
        WhitePoint destinationWhite = destination.whitePoint;
        float[] fArr3 = destination.fromXyzMatrix;
        // When the whites are equal, no adaptation is needed, so the matrix is the destination
        // from-XYZ matrix times the source to-XYZ matrix.
        if (LifecycleScope.isSameWhite(sourceWhite, destinationWhite)) {
            this.adaptationMatrix = LifecycleScope.multiply(fArr3, fArr2);
            return;
        }
        float[] fArrToXyz = sourceWhite.toXyz();
        float[] fArrToXyz2 = destinationWhite.toXyz();
        WhitePoint whiteD50 = CrashlyticsHelper.WHITE_POINT_D50;
        float[] fArrMultiply = fArr2;
        // A source white other than WHITE_POINT_D50 is first adapted to the reference white
        // written inline, using the HostWrapper.bradford matrix, before the source to-XYZ step is
        // applied.
        if (!LifecycleScope.isSameWhite(sourceWhite, whiteD50)) {
            fArrMultiply = LifecycleScope.multiply(LifecycleScope.adapt(fArr, fArrToXyz, new float[]{0.964212F, 1.0F, 0.825188F}), fArr2);
        }
        float[] fArr5 = fArr3;
        // The destination side is adapted the same way and then inverted, so that it maps back out
        // of the shared reference space.
        if (!LifecycleScope.isSameWhite(destinationWhite, whiteD50)) {
            fArr5 = LifecycleScope.invert(LifecycleScope.multiply(LifecycleScope.adapt(fArr, fArrToXyz2, new float[]{0.964212F, 1.0F, 0.825188F}), destination.toXyzMatrix));
        }
        this.adaptationMatrix = LifecycleScope.multiply(fArr5, fArrMultiply);
    }

    @Override
    public final long convert(long j) {
        float fIaf = PackedColor.red(j);
        float fIaf2 = PackedColor.green(j);
        float fIaf3 = PackedColor.blue(j);
        float fIaf4 = PackedColor.alpha(j);
        TransferFunction bzdVar = this.source.decodeFunction;
        float f = (float) bzdVar.apply((double) fIaf);
        float f2 = (float) bzdVar.apply((double) fIaf2);
        float f3 = (float) bzdVar.apply((double) fIaf3);
        float[] fArr = this.adaptationMatrix;
        // The matrix is read column-major: indices 0, 3 and 6 make the first output row, and 1, 4,
        // 7 and 2, 5, 8 make the next two.
        float f4 = (fArr[6] * f3) + ((fArr[3] * f2) + (fArr[0] * f));
        float f5 = (fArr[7] * f3) + ((fArr[4] * f2) + (fArr[1] * f));
        float f6 = (fArr[8] * f3) + ((fArr[5] * f2) + (fArr[2] * f));
        RgbModel ooVar = this.destination;
        // Alpha passes through unchanged; only the three color channels are re-encoded.
        return ColorConverter.fromXyz((float) ooVar.encodeFunction.apply((double) f4), (float) ooVar.encodeFunction.apply((double) f5), (float) ooVar.encodeFunction.apply((double) f6), fIaf4, ooVar);
    }
}
