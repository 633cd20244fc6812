// Stand-in for the shrunk build's invented name of CameraX video's VideoRecordEvent; a plain type.
package recording

class RecordEvent
