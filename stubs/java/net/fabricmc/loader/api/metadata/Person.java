// Stand-in for Fabric Loader's Person: an author as fabric.mod.json gives it ({"name": ...}).
package net.fabricmc.loader.api.metadata;

public class Person {
	private String name;

	public String getName() {
		return name;
	}
}
