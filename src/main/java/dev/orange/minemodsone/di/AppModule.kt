/*
 * Provides one ModListRepository for the whole app. Its Retrofit API takes its base address from a
 * string resource, the same one Host's content server is started for. Gson turns the JSON into the
 * API's types.
 */
package dev.orange.minemodsone.di

import android.content.Context
import app.download.api.ModListApi
import app.download.api.ModListRepository
import big.mods.city.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the content server's API at the address the app's settings give.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun modListRepository(@ApplicationContext context: Context) = ModListRepository(
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.api_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ModListApi::class.java)
    )
}
