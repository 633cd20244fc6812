package app.account

/** The transfer form; a new one is empty. */
class FormState
