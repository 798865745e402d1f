// Stand-in for the IronSource mediation SDK (legacy 7.x API) Placement, not the real library; written for this project.
// No member: the project's code never reads a placement.
package com.ironsource.mediationsdk.model;

public class Placement {
}
