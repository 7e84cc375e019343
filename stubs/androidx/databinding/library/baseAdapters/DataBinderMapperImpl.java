package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/**
 * Stand-in for the data-binding adapters library's mapper, which is not served: that library has
 * no layouts of its own, so it binds none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
