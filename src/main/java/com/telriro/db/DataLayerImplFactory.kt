package com.telriro.db

import android.content.Context

// Custom lambda for DataLayerImpl creation factory
object DataLayerImplFactory : (Context) -> DataLayerImpl {
    /**
     * Each call builds a new DataLayerImpl from the given context.
     */
    override fun invoke(context: Context): DataLayerImpl {
        return DataLayerImpl(context)
    }
}
