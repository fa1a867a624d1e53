/*
 * Holds the name and link of one document attached to a notice. Simple builds it through the empty
 * constructor for each docus element it reads.
 */
package com.garsanor.renfehorarios.models.avisos;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Clase para almacenar la información de un documento asociado a un aviso: su nombre y su enlace.
 */
@Root
public class Docus implements Serializable{

	private static final long serialVersionUID = 4783553458358733050L;
	
	/**
	 * Both elements are optional, so a docus element without its name or link still parses and
	 * leaves that field null.
	 */
	@Element(required = false)
	private String nombre_docu;
	@Element(required = false)
	private String enlace_docu;


	public Docus(String nombre_docu, String enlace_docu) {
		this.nombre_docu = nombre_docu;
		this.enlace_docu = enlace_docu;
	}
	public Docus() {
	}
	
	public String getEnlace_docu() {
		return enlace_docu;
	}


	public String getNombre_docu() {
		return nombre_docu;
	}


	public void setEnlace_docu(String enlace_docu) {
		this.enlace_docu = enlace_docu;
	}


	public void setNombre_docu(String nombre_docu) {
		this.nombre_docu = nombre_docu;
	}
	
	
	
	
}
