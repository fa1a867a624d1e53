/*
 * Describes one notice read from the notices XML by the Simple XML framework, which fills the
 * annotated fields through the no-argument constructor. The attached documents arrive as repeated
 * docus children with no wrapper element. The listaAvisosPorCategoria list has no annotation, so
 * Simple neither reads nor writes it. It is filled in code through its setter.
 */
package com.garsanor.renfehorarios.models.avisos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Clase para almacenar la información relativa a un aviso, que lleva asociado un identificador unívoco dentro del xml.
 */
@Root
public class Aviso implements Serializable{

	private static final long serialVersionUID = 7255431585480880402L;
	
	//Elementos del xml
	private List<Aviso> listaAvisosPorCategoria;
	/**
	 * Every element here has required = false, so a notice with no titular element, for example,
	 * still parses and that field stays null.
	 */
	@Element(required = false)
	private String id;
	@Element(required = false)
	private String publicacion;
	@Element(required = false)
	private String categoria;
	@Element(required = false)
	private String area;
	@Element(required = false)
	private String entradilla;
	@Element(required = false)
	private String titular;
	@Element(required = false)
	private String texto;
	@Element(required = false)
	private String imagenpequena;
	/**
	 * Inline means each docus element sits directly under the notice. The field starts as an empty
	 * list, so a notice with no documents gives an empty list rather than null.
	 */
	@ElementList(inline = true, required = false)
	private List<Docus> docus = new ArrayList<Docus>();
	
	
//	Constructores
	public Aviso( String idAux, String publicacionAux, String categoriaAux, String areaAux, String entradillaAux, String titularAux, String textoAux, String imagenpequenaAux, List<Docus> docusAux) {
		this.id = idAux;
		this.publicacion = publicacionAux;
		this.categoria = categoriaAux;
		this.area = areaAux;
		this.entradilla = entradillaAux;
		this.titular = titularAux;
		this.texto = textoAux;
		this.imagenpequena = imagenpequenaAux;
		// The list is stored as passed, so a null argument makes getDocus return null.
		this.docus = docusAux;
		listaAvisosPorCategoria = new ArrayList<>();
	}
	/**
	 * Simple uses this no-argument constructor to build instances while parsing. Like the other
	 * constructor, it creates an empty grouping list, so getListaAvisosPorCategoria starts out
	 * non-null.
	 */
	public Aviso() {
		listaAvisosPorCategoria = new ArrayList<>();
	}
	
	
//	Getters
	public String getArea() {
		return area;
	}
	
	public String getCategoria() {
		return categoria;
	}
	
	public List<Docus> getDocus() {
		return docus;
	}
	
	public String getEntradilla() {
		return entradilla;
	}
	
	public String getId() {
		return id;
	}
	
	public String getImagenpequena() {
		return imagenpequena;
	}
	
	public List<Aviso> getListaAvisosPorCategoria() {
		return listaAvisosPorCategoria;
	}
	
	public String getPublicacion() {
		return publicacion;
	}
	
	public String getTexto() {
		return texto;
	}
	
	public String getTitular() {
		return titular;
	}
	
//	Setters
	
	public void setArea(String area) {
		this.area = area;
	}
	
	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}
	
	public void setDocus(List<Docus> docus) {
		this.docus = docus;
	}
	
	public void setEntradilla(String entradilla) {
		this.entradilla = entradilla;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setImagenpequena(String imagenpequena) {
		this.imagenpequena = imagenpequena;
	}
	
	public void setListaAvisosPorCategoria(List<Aviso> listaAvisosPorCategoria) {
		this.listaAvisosPorCategoria = listaAvisosPorCategoria;
	}
	
	public void setPublicacion(String publicacion) {
		this.publicacion = publicacion;
	}
	
	public void setTexto(String texto) {
		this.texto = texto;
	}
	
	public void setTitular(String titular) {
		this.titular = titular;
	}
	
	
	
	
}
