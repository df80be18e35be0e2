/*
 * Immutable record of one application's storage figures at a point in time: a package id, a
 * version code and name, a type value, three plain sizes and three ext sizes (each for code, data
 * and cache), plus an id. Every field is public and final, so an instance is built once through
 * one of the two constructors and is then only read. equals, hashCode and toString each cover all
 * twelve fields, so two records holding the same values are interchangeable as map keys or set
 * entries.
 */
package unnamed;

import java.util.Objects;

public final class AppSizeHistory {
    /**
     * Set to 0 by the shorter constructor. It takes part in equality like every other field, so a
     * record with id 0 and one with any other id never compare equal.
     */
    public final long id;
    public final long updateTime;
    public final int type;
    public final long pkgId;
    public final long versionCode;
    public final String versionName;
    public final long codeSize;
    public final long dataSize;
    public final long cacheSize;
    public final long extCodeSize;
    public final long extDataSize;
    public final long extCacheSize;

    public AppSizeHistory(long updateTime, int type, long pkgId, long versionCode, String versionName, long codeSize, long dataSize, long cacheSize, long extCodeSize, long extDataSize, long extCacheSize) {
        // Passes 0 as the id, so records made here compare equal only to records whose id is also
        // 0.
        this(updateTime, type, pkgId, versionCode, versionName, codeSize, dataSize, cacheSize, extCodeSize, extDataSize, extCacheSize, 0L);
    }

    /**
     * Stores the arguments as given, with no checks: versionName may be null and sizes may be
     * negative.
     */
    public AppSizeHistory(long updateTime, int type, long pkgId, long versionCode, String versionName, long codeSize, long dataSize, long cacheSize, long extCodeSize, long extDataSize, long extCacheSize, long id) {
        this.updateTime = updateTime;
        this.type = type;
        this.pkgId = pkgId;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.codeSize = codeSize;
        this.dataSize = dataSize;
        this.cacheSize = cacheSize;
        this.extCodeSize = extCodeSize;
        this.extDataSize = extDataSize;
        this.extCacheSize = extCacheSize;
        this.id = id;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AppSizeHistory)) {
            return false;
        }
        AppSizeHistory appSizeHistory = (AppSizeHistory)object;
        if (this.updateTime != appSizeHistory.updateTime) {
            return false;
        }
        if (this.type != appSizeHistory.type) {
            return false;
        }
        if (this.pkgId != appSizeHistory.pkgId) {
            return false;
        }
        if (this.versionCode != appSizeHistory.versionCode) {
            return false;
        }
        // Objects.equals treats two null version names as equal and never calls equals on a null
        // name.
        if (!Objects.equals(this.versionName, appSizeHistory.versionName)) {
            return false;
        }
        if (this.codeSize != appSizeHistory.codeSize) {
            return false;
        }
        if (this.dataSize != appSizeHistory.dataSize) {
            return false;
        }
        if (this.cacheSize != appSizeHistory.cacheSize) {
            return false;
        }
        if (this.extCodeSize != appSizeHistory.extCodeSize) {
            return false;
        }
        if (this.extDataSize != appSizeHistory.extDataSize) {
            return false;
        }
        if (this.extCacheSize != appSizeHistory.extCacheSize) {
            return false;
        }
        return this.id == appSizeHistory.id;
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.updateTime) * 31;
        hash = EnumUtils.mixInt(this.type, hash, 31);
        hash = EnumUtils.mixLong(hash, this.pkgId, 31);
        hash = EnumUtils.mixLong(hash, this.versionCode, 31);
        hash = EnumUtils.mixString(hash, this.versionName, 31);
        hash = EnumUtils.mixLong(hash, this.codeSize, 31);
        hash = EnumUtils.mixLong(hash, this.dataSize, 31);
        hash = EnumUtils.mixLong(hash, this.cacheSize, 31);
        hash = EnumUtils.mixLong(hash, this.extCodeSize, 31);
        hash = EnumUtils.mixLong(hash, this.extDataSize, 31);
        hash = EnumUtils.mixLong(hash, this.extCacheSize, 31);
        return Long.hashCode(this.id) + hash;
    }

    @Override
    public final String toString() {
        // Builds text of the form AppSizeHistory(m_lUpdateTime=..., ..., m_lId=...), whose labels
        // differ from the field names. Each helper call receives a label, a value and the label
        // that precedes the next value, and that next value is then appended directly.
        StringBuilder stringBuilder = new StringBuilder("AppSizeHistory(m_lUpdateTime=");
        stringBuilder.append(this.updateTime);
        stringBuilder.append(", m_nType=");
        stringBuilder.append(this.type);
        EnumUtils.appendLongEntry(stringBuilder, ", m_lPkgId=", this.pkgId, ", m_lVersionCode=");
        stringBuilder.append(this.versionCode);
        stringBuilder.append(", m_strVersionName=");
        stringBuilder.append(this.versionName);
        EnumUtils.appendLongEntry(stringBuilder, ", m_lCodeSize=", this.codeSize, ", m_lDataSize=");
        stringBuilder.append(this.dataSize);
        EnumUtils.appendLongEntry(stringBuilder, ", m_lCacheSize=", this.cacheSize, ", m_lExtCodeSize=");
        stringBuilder.append(this.extCodeSize);
        EnumUtils.appendLongEntry(stringBuilder, ", m_lExtDataSize=", this.extDataSize, ", m_lExtCacheSize=");
        stringBuilder.append(this.extCacheSize);
        stringBuilder.append(", m_lId=");
        stringBuilder.append(this.id);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
