/*
 * Root of the notices XML: it maps the element Garsanor_avisosmovil to a list of notices and
 * extends BaseResult.
 */
package com.garsanor.renfehorarios.models.avisos;

import com.garsanor.renfehorarios.models.BaseResult;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Elemento raíz del xml de avisos, con la lista de avisos que contiene.
 */
@Root(name="Garsanor_avisosmovil")
public class GarsanorAvisoMovil extends BaseResult {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Inline: each aviso element is a direct child of the root, with no wrapping list element.
	 */
	@ElementList(inline = true)
	private List<Aviso> avisos = new ArrayList<Aviso>();
	
	public GarsanorAvisoMovil(List<Aviso> avisosAux) {
		this.avisos = avisosAux;
	}
	public GarsanorAvisoMovil() {
	}
	

	public List<Aviso> getAvisos() {
		return avisos;
	}


	public void setAvisos(List<Aviso> avisos) {
		this.avisos = avisos;
	}
	
}
