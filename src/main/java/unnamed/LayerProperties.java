package unnamed;

public final class LayerProperties implements DensityScale {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float alpha = 1.0f;
    public float rotationZ;
    public long spotShadowColor;
    public long ambientShadowColor;
    public float cameraDistance;
    public long transformOrigin;
    public OutlineShape shape;
    public long size;
    public int mutatedFields;
    public BlendStrategy compositingStrategy;
    public ReceiverRegistry renderEffect;
    public boolean clip;
    public byte renderMode;
    public DensityScale densityDelegate;
    public ContentDirection layoutDirection;

    public LayerProperties() {
        this.spotShadowColor = -72057594037927936L;
        this.ambientShadowColor = -72057594037927936L;
        this.cameraDistance = 8.0f;
        this.transformOrigin = OriginPacking.pack(0.5f, 0.5f);
        this.shape = ArchivalSupport.DEFAULT_SHAPE;
        this.size = 9205357640488583168L;
        this.compositingStrategy = BlendStrategy.DEFAULT;
        this.densityDelegate = DensityDefaults.standard();
        this.layoutDirection = ContentDirection.Ltr;
        this.renderMode = 3;
    }

    public final void setScaleY(float value) {
        float current = this.scaleY;
        if (current == value) {
            return;
        }
        int currentFields = this.mutatedFields;
        this.mutatedFields = currentFields | 2;
        this.scaleY = value;
    }

    public final void setTransformOrigin(long value) {
        long current = this.transformOrigin;
        boolean same = OriginMath.isSame(current, value);
        if (!same) {
            int currentFields = this.mutatedFields;
            this.mutatedFields = currentFields | 4096; // 1 << 12
            this.transformOrigin = value;
        }
    }

    @Override
    public final float getDensity() {
        DensityScale delegate = this.densityDelegate;
        return delegate.getDensity();
    }

    @Override
    public final float getFontScale() {
        DensityScale delegate = this.densityDelegate;
        return delegate.getFontScale();
    }

    public final void setAlpha(float value) {
        float current = this.alpha;
        if (current == value) {
            return;
        }
        int currentFields = this.mutatedFields;
        this.mutatedFields = currentFields | 4;
        this.alpha = value;
    }

    public final void reset() {
        this.setScaleX(1.0f);
        this.setScaleY(1.0f);
        this.setAlpha(1.0f);
        this.setRotationZ(0.0f);
        this.setSpotShadowColor(-72057594037927936L);
        this.setAmbientShadowColor(-72057594037927936L);
        float currentCamera = this.cameraDistance;
        if (currentCamera != 8.0f) {
            int currentFields = this.mutatedFields;
            this.mutatedFields = currentFields | 2048; // 1 << 11
            this.cameraDistance = 8.0f;
        }
        this.setTransformOrigin(OriginPacking.pack(0.5f, 0.5f));
        this.setShape(ArchivalSupport.DEFAULT_SHAPE);
        this.setClip(false);
        int currentRenderMode = this.renderMode;
        if (currentRenderMode != 3) {
            int currentFields = this.mutatedFields;
            this.mutatedFields = currentFields | 524288; // 1 << 19
            this.renderMode = 3;
        }
        BlendStrategy currentStrategy = this.compositingStrategy;
        BlendStrategy targetStrategy = BlendStrategy.DEFAULT;
        boolean same = BooleanChecks.areEqual(currentStrategy, targetStrategy);
        if (!same) {
            int currentFields = this.mutatedFields;
            this.mutatedFields = currentFields | 1048576; // 1 << 20
            this.compositingStrategy = targetStrategy;
        }
        this.size = 9205357640488583168L;
        this.renderEffect = null;
        this.mutatedFields = 0;
    }

    public final void setSpotShadowColor(long value) {
        long current = this.spotShadowColor;
        boolean same = ColorMath.isSame(current, value);
        if (!same) {
            int currentFields = this.mutatedFields;
            this.mutatedFields = currentFields | 64; // 1 << 6
            this.spotShadowColor = value;
        }
    }

    public final void setClip(boolean value) {
        boolean current = this.clip;
        if (current != value) {
            int currentFields = this.mutatedFields;
            this.mutatedFields = currentFields | 16384; // 1 << 14
            this.clip = value;
        }
    }

    public final void setRotationZ(float value) {
        float current = this.rotationZ;
        if (current == value) {
            return;
        }
        int currentFields = this.mutatedFields;
        this.mutatedFields = currentFields | 32; // 1 << 5
        this.rotationZ = value;
    }

    public final void setShape(OutlineShape value) {
        OutlineShape current = this.shape;
        boolean same = BooleanChecks.areEqual(current, value);
        if (!same) {
            int currentFields = this.mutatedFields;
            this.mutatedFields = currentFields | 8192; // 1 << 13
            this.shape = value;
        }
    }

    public final void setAmbientShadowColor(long value) {
        long current = this.ambientShadowColor;
        boolean same = ColorMath.isSame(current, value);
        if (!same) {
            int currentFields = this.mutatedFields;
            this.mutatedFields = currentFields | 128; // 1 << 7
            this.ambientShadowColor = value;
        }
    }

    public final void setScaleX(float value) {
        float current = this.scaleX;
        if (current == value) {
            return;
        }
        int currentFields = this.mutatedFields;
        this.mutatedFields = currentFields | 1; // 1 << 0
        this.scaleX = value;
    }
}
