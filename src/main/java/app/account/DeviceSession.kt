package app.account

/** The names the device-session list and its sign-out dialog give a signed-in device. */
typealias DeviceSession = MobileSession
typealias DeviceInfo = MobileSession
