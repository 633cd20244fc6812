package com.soldevo.mobile

import android.app.Application
import app.account.ImageLoaderFactory
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache

/** The app: the image loader that shows the profile photo, with its memory and disk caches. */
class SBankApplication : Application(), coil.ImageLoaderFactory {
    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this)
        .memoryCache { ImageLoaderFactory(this, 0).invoke() as MemoryCache }
        .diskCache { ImageLoaderFactory(this, 1).invoke() as DiskCache }
        .build()
}
