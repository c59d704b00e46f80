package cpc.core.common.clean.cache.model;

/** The kind of a useful cache folder that CacheDirEntity records; the first commit names none of its values. */
public enum CacheType {
}
