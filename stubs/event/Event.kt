// Stand-in for the shrunk build's invented name of an event put on an EventQueue; a plain type.
package event

class Event
