// Stand-in for the shrunk build's name of com.google.android.gms.tasks.CancellationToken, as ML Kit
// hands it to a detection: this stand-in's detections finish at once and are never cancelled.
package N3

class f
