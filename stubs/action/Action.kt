// Stand-in for the shrunk build's invented name of a block of work that DispatchRunnable's kind-8 constructor is handed (not stored); a plain type.
package action

interface Action
