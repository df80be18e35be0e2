/*
 * Holds seven optional string fields and two optional long fields, and records in one bitmask
 * which of them have been set. Each setter stores its value and sets that field's bit. Each clear*
 * restores the shared default instance's value and drops the bit, and each has* reads the bit.
 * dynamicMethod answers integer request codes with instances, builders, the default instance, a
 * schema description or a lazily built parser.
 */
package unnamed;

public final class DeviceInfoMessage extends Config {
  private static volatile MessageParser PARSER;

  private MapFieldLite unknownFields = MapFieldLite.EMPTY;

  /**
   * Presence bits are accountId 0x1, packageName 0x2, label 0x4, timestamp 0x8, token 0x10,
   * deviceId 0x20, sessionId 0x40, expiration 0x80 and region 0x100. Getters ignore these bits, so
   * only has* can tell an explicitly set "" or 0 from a field that was never set.
   */
  private int bitField0;

  private String accountId_ = "";

  private String packageName_ = "";

  private String label_ = "";

  private String token_ = "";

  private String deviceId_ = "";

  private String sessionId_ = "";

  private long timestamp_;

  private String region_ = "";

  private long expiration_;

  public static DeviceInfoMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static MessageBuilder newBuilder() {
    return (MessageBuilder)DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Built and registered with Config at class load. Every clear* copies its reset value from this
   * instance, and dynamicMethod returns it for code 6.
   */
  private static final DeviceInfoMessage DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new DeviceInfoMessage();
    Config.registerDefaultInstance(DeviceInfoMessage.class, DEFAULT_INSTANCE);
  }

  public final String getPackageName() {
    return this.packageName_;
  }

  public final String getLabel() {
    return this.label_;
  }

  public final String getAccountId() {
    return this.accountId_;
  }

  public final void setToken(String token) {
    this.bitField0 |= 0x10;
    this.token_ = token;
  }

  public final void setDeviceId(String deviceId) {
    this.bitField0 |= 0x20;
    this.deviceId_ = deviceId;
  }

  public final void clearAccountId() {
    // 0xFFFFFFFE is ~0x1, so only accountId's bit is dropped; for example, 0x103 becomes 0x102.
    // The other clear* masks work the same way for their own bits, such as 0xFFFFFFBF for 0x40.
    this.bitField0 &= 0xFFFFFFFE;
    this.accountId_ = DEFAULT_INSTANCE.accountId_;
  }

  public final String getToken() {
    return this.token_;
  }

  public final String getDeviceId() {
    return this.deviceId_;
  }

  public final boolean hasAccountId() {
    return ((this.bitField0 & 0x1) != 0);
  }

  public final boolean hasPackageName() {
    return ((this.bitField0 & 0x2) != 0);
  }

  public final boolean hasSessionId() {
    return ((this.bitField0 & 0x40) != 0);
  }

  public final long getTimestamp() {
    return this.timestamp_;
  }

  public final boolean hasTimestamp() {
    return ((this.bitField0 & 0x8) != 0);
  }

  public final boolean hasDeviceId() {
    return ((this.bitField0 & 0x20) != 0);
  }

  public final boolean hasLabel() {
    return ((this.bitField0 & 0x4) != 0);
  }

  public final boolean hasToken() {
    return ((this.bitField0 & 0x10) != 0);
  }

  public final void clearSessionId() {
    this.bitField0 &= 0xFFFFFFBF;
    this.sessionId_ = DEFAULT_INSTANCE.sessionId_;
  }

  public final void setExpiration(long expiration) {
    this.bitField0 |= 0x80;
    this.expiration_ = expiration;
  }

  public final void clearDeviceId() {
    this.bitField0 &= 0xFFFFFFDF;
    this.deviceId_ = DEFAULT_INSTANCE.deviceId_;
  }

  public final void setSessionId(String sessionId) {
    this.bitField0 |= 0x40;
    this.sessionId_ = sessionId;
  }

  public final void setLabel(String label) {
    this.bitField0 |= 0x4;
    this.label_ = label;
  }

  public final void setRegion(String region) {
    this.bitField0 |= 0x100;
    this.region_ = region;
  }

  public final void setAccountId(String accountId) {
    this.bitField0 |= 0x1;
    this.accountId_ = accountId;
  }

  @Override
  public final Object dynamicMethod(int method) {
    // Codes are shifted down by one before dispatch. Code 1 returns the byte 1, 3 a schema
    // description, 4 a fresh empty instance, 5 a new builder, 6 the default instance and 7 the
    // shared parser. Any other code, 2 included, reaches throw null and fails with a
    // NullPointerException.
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index == 5)
              return DEFAULT_INSTANCE;
            if (index != 6)
              throw null;
            // This is double-checked locking. The volatile read skips the lock once PARSER is set,
            // and the second read inside the lock stops two racing threads from each building a
            // parser.
            MessageParser parser = PARSER;
            if (parser == null) {
              synchronized (DeviceInfoMessage.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = PARSER = new LiteParser(DEFAULT_INSTANCE);
                }
              }
            }
            return parser;
          }
          return new MessageBuilder(DEFAULT_INSTANCE);
        }
        return new DeviceInfoMessage();
      }
      Object[] objects = {
              "", "", "", "", "", "", "", "", "", "",
              FieldVerifier.INSTANCE, "", ValueKind.DEFAULT,
              "" };
      return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
    }
    return (byte)1;
  }

  public final void clearLabel() {
    this.bitField0 &= 0xFFFFFFFB;
    this.label_ = DEFAULT_INSTANCE.label_;
  }

  public final String getSessionId() {
    return this.sessionId_;
  }

  public final void clearToken() {
    this.bitField0 &= 0xFFFFFFEF;
    this.token_ = DEFAULT_INSTANCE.token_;
  }

  public final void setPackageName(String packageName) {
    this.bitField0 |= 0x2;
    this.packageName_ = packageName;
  }

  public final long getExpiration() {
    return this.expiration_;
  }

  public final void setTimestamp(long timestamp) {
    this.bitField0 |= 0x8;
    this.timestamp_ = timestamp;
  }

  public final boolean hasExpiration() {
    return ((this.bitField0 & 0x80) != 0);
  }

  public final boolean hasRegion() {
    return ((this.bitField0 & 0x100) != 0);
  }

  public final void clearRegion() {
    this.bitField0 &= 0xFFFFFEFF;
    this.region_ = DEFAULT_INSTANCE.region_;
  }

  public final String getRegion() {
    return this.region_;
  }

  public final void clearPackageName() {
    this.bitField0 &= 0xFFFFFFFD;
    this.packageName_ = DEFAULT_INSTANCE.packageName_;
  }

  public final MapFieldLite getUnknownFields() {
    // Copy on first write: while the held map is not flagged mutable, it is replaced by its
    // mutableCopy() before being returned, so later edits land on that copy.
    if (!this.unknownFields.mutable)
      this.unknownFields = this.unknownFields.mutableCopy();
    return this.unknownFields;
  }

  public final MapFieldLite getUnknownFieldsLazy() {
    // Same copy-on-first-write rule, applied to the separate unknownFieldsLazy map declared at the
    // end of the class.
    if (!this.unknownFieldsLazy.mutable)
      this.unknownFieldsLazy = this.unknownFieldsLazy.mutableCopy();
    return this.unknownFieldsLazy;
  }

  private MapFieldLite unknownFieldsLazy = MapFieldLite.EMPTY;
}
