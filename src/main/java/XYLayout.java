import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.StringTokenizer;

/**
 * Esta clase es un Layout Manager muy simple para poder posicionar
 * los objetos de forma más precisa que LayoutManager estándard.
 * Coloco los objetos en la posicion deseada estableciendo su posición
 * al añadirlos al Layout.
 * Para esto cuento con Arrays de Components para poder luego rellenar
 * el Container sin problemas.
 */

class XYLayout implements LayoutManager {
  Dimension size;
  private Component[] Components;
  private int[] ComponentX;
  private int[] ComponentY;
  private int[] ComponentH;
  private int[] ComponentW;

  private int numComponents = 0;

  public XYLayout(int in_width, int in_height){
  	size = new Dimension(in_width,in_height);
	// There is a fixed capacity of 100 components; from the 101st on, components are ignored.
	Components = new Component[100];
	ComponentX = new int[100];
	ComponentY = new int[100];
	ComponentW = new int[100];
	ComponentH = new int[100];
  }
  
  public void SizeLayout(Dimension in_size){
  	size=in_size;
  }

  public void setSize(Dimension d) {
   size = d;
  }

  public Dimension getSize() { return size; }

  public void addLayoutComponent(String constraints, Component component) {
	// Silently drops components past the capacity.
	if(numComponents>99){
		return;
	}
	Components[numComponents] = component;
	// Constraints must be "x,y,w,h". A malformed or null string leaves zero or stale bounds from
	// that point but still registers the component.
	try {
		StringTokenizer st = new StringTokenizer(constraints,",");
		ComponentX[numComponents]=Integer.parseInt(st.nextToken());
		ComponentY[numComponents]=Integer.parseInt(st.nextToken());
		ComponentW[numComponents]=Integer.parseInt(st.nextToken());
		ComponentH[numComponents]=Integer.parseInt(st.nextToken());
	}catch(Exception e){

	}
	numComponents++;
  }

  /**
   * Removal is not tracked, so removed components keep their slot and are still reshaped.
   */
  public void removeLayoutComponent(Component component) {
  }

  public Dimension preferredLayoutSize(Container target) {
    return size;
  }

  public Dimension minimumLayoutSize(Container target) {
   return size;
  }

  public void layoutContainer(Container target) {
   // This skips layout for an empty container; bounds come only from the stored constraints, never
   // from setBounds.
   if(target.countComponents()==0)
   	return;
   for(int i=0;i<numComponents;i++){
   	Components[i].reshape(ComponentX[i],ComponentY[i],ComponentW[i],ComponentH[i]);
	Components[i].validate();
   }
  }

} // endof XYLayout
