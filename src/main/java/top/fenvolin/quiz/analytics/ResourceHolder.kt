/*
 * Takes a ResourceProvider when constructed but keeps no reference to it and has no members.
 */
package top.fenvolin.quiz.analytics

class ResourceHolder(resourceProvider: ResourceProvider)
