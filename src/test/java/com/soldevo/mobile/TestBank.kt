package com.soldevo.mobile

import android.content.Context
import bankserver.BankServer
import devicekeystore.AndroidKeyStoreProvider
import java.nio.file.Path

/**
 * Starts the bank's stand-in server and points the app at it by settings alone: the JVM's hosts
 * file and trust store (surefire's argLine names both files) and the stored base URL.
 */
object TestBank {
    fun start(context: Context): BankServer {
        AndroidKeyStoreProvider.install()
        val server = BankServer.start(0, Path.of("target/bank-server.p12"), Path.of("target/hosts"))
        context.getSharedPreferences("sbank_remote_config", Context.MODE_PRIVATE).edit()
            .putString("last_base_url", "https://backend-host.example:${server.port()}").commit()
        return server
    }
}
